package de.LorraVan.RegionKing.iConomy;

import com.iCo6.iConomy;
import com.iCo6.system.Accounts;

/**
 * The players' money, by player name, in their iConomy accounts.
 */
public class Econ {

	private final Accounts accounts = new Accounts();

	public double getMoney(String player) {
		return accounts.get(player).getHoldings().getBalance();
	}

	/** Adds the amount to the player's balance; a negative amount takes it. */
	public void giveMoney(String player, double amount) {
		accounts.get(player).getHoldings().add(amount);
	}

	public String getFormat(double amount) {
		return iConomy.format(amount);
	}
}
