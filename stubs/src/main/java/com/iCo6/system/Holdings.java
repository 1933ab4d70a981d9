/* Stand-in for iConomy's Holdings: an account's balance. */
package com.iCo6.system;

public class Holdings {

	private double balance;

	public Holdings(double balance) {
		this.balance = balance;
	}

	public double getBalance() {
		return balance;
	}

	public void add(double amount) {
		balance += amount;
	}
}
