/*
 * Reports online-time statistics: with no argument the sender's own total time and first-seen
 * value from LastOnline, with a player name that player's first-seen, total and average time. Each
 * form has its own permission, RegionKing.rseen or RegionKing.rseenA, and RegionKing.* grants
 * both.
 */
package de.LorraVan.RegionKing.Commands;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.Runnable.LastOnline;
import de.LorraVan.Utils.TimeUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RseenCommand implements CommandExecutor {
	RegionKing rk;
	public RseenCommand(RegionKing regionKing) {
		this.rk = regionKing;
		
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED+"Only players can do this!");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("rseen")){
			if (args.length<1){
				if(p.hasPermission("RegionKing.rseen") || p.hasPermission("RegionKing.*")){
					p.sendMessage(Term.RSEEN.get().replace("<Total>", TimeUtil.parseTime(LastOnline.onlineTime(p))).replace("<Since>", LastOnline.getFirst(p)));
				}else p.sendMessage(ChatColor.RED+"You don't have permission to do this!");	
			}else{
				if(p.hasPermission("RegionKing.rseenA") || p.hasPermission("RegionKing.*")){
					// An unknown player is detected by comparing getFirst's result to this exact
					// red placeholder text, so the check depends on getFirst returning precisely
					// this string.
					if(LastOnline.getFirst(Bukkit.getOfflinePlayer(args[0])).equals(ChatColor.RED + "Player not found yet - Wait 5 Minutes")){
						p.sendMessage(Term.COULD_NOT_FIND_PLAYER.get());
					} else{
						// The average is truncated to int before TimeUtil.parseTime formats it.
						p.sendMessage(Term.RSEEN_OTHER.get().replace("<Player>", args[0]).replace("<Since>", LastOnline.getFirst(Bukkit.getOfflinePlayer(args[0]))).replace("<Total>", TimeUtil.parseTime(LastOnline.onlineTime(Bukkit.getOfflinePlayer(args[0])))).replace("<Average>", TimeUtil.parseTime((int)TimeUtil.getAverageTime(Bukkit.getOfflinePlayer(args[0])))));
					}
				}else p.sendMessage(ChatColor.RED+"You don't have permission to do this!");			}
		}
	// Always true, so Bukkit never shows the command's usage text.
	return true;
	}

}
