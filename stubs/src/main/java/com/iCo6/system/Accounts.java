/* Stand-in for iConomy's Accounts: an account for each name, opened at first use. */
package com.iCo6.system;

import com.iCo6.iConomy;

public class Accounts {

	public Account get(String name) {
		return iConomy.accounts.computeIfAbsent(name.toLowerCase(), n -> new Account(Double.parseDouble(System.getProperty("iconomy.holdings", "30"))));
	}
}
