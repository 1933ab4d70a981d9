/* Stand-in for iConomy's Account. */
package com.iCo6.system;

public class Account {

	private final Holdings holdings;

	public Account(double balance) {
		holdings = new Holdings(balance);
	}

	public Holdings getHoldings() {
		return holdings;
	}
}
