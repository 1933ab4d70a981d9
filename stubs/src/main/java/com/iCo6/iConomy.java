/*
 * Stand-in for the iConomy plugin: the accounts by player name, and the format of an amount. A
 * new account starts with the amount of the system property iconomy.holdings (default 30).
 */
package com.iCo6;

import com.iCo6.system.Account;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class iConomy extends JavaPlugin {

	public static Map<String, Account> accounts = new HashMap<>();

	@Override
	public void onEnable() {
		accounts = new HashMap<>();
	}

	public static String format(double amount) {
		return new DecimalFormat("#,##0.00").format(amount) + " Dollars";
	}
}
