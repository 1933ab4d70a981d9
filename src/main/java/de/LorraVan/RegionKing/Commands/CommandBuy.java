/*
 * Handles /buy restore as a two-step confirmation: the first call stores the player's chunk and
 * the request time under the player's name, and /buy restore ok within 60 seconds regenerates that
 * stored chunk and then drops both entries. Both steps require the player to stand in an owned
 * chunk they own.
 */
package de.LorraVan.RegionKing.Commands;

import com.sk89q.worldedit.EmptyClipboardException;
import com.sk89q.worldedit.FilenameException;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.data.DataException;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.Owner;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.Regions.Region;
import de.LorraVan.RegionKing.Terrain.Regeneration;

import java.io.IOException;
import java.util.TreeMap;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class  CommandBuy implements CommandExecutor {
	RegionKing rk;
	public CommandBuy(RegionKing regionKing) {
		this.rk = regionKing;
		restore  = new TreeMap<>();
		restoreMap = new TreeMap<>();
	}
	/**
	 * Keyed by player name; restore and restoreMap are written and removed as a pair.
	 */
	TreeMap<String, Chunk> restore;
	TreeMap<String, Long> restoreMap;
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("buy")){
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED+"Only players can do this!");
				return true;
			}
			Player p = (Player) sender;
			
			if(args.length >= 1){
			// Checked on the current chunk even for the ok step, though regeneration uses the
			// chunk stored earlier.
			if(Region.isOwned(p.getLocation().getChunk()) && Owner.isOwner(p.getName(), p.getLocation().getChunk())){
				if(args[0].equalsIgnoreCase("restore")){
					if(p.hasPermission("Buy.*") || p.hasPermission("Buy.restore") || p.hasPermission("RegionKing.*")){
						if(args.length == 1){
							long now = System.currentTimeMillis();
							// A repeated request replaces the earlier chunk and restarts the
							// 60-second window.
							restore.remove(p.getName());
							restore.put(p.getName(), p.getLocation().getChunk());
							restoreMap.remove(p.getName());
							restoreMap.put(p.getName(), now);
							p.sendMessage(Term.RESTORE.get());	
						} else if (args.length>=2){
							if(args[0].equalsIgnoreCase("restore") && args[1].equalsIgnoreCase("ok")){
								if(hasCooldown(p)){
									try {
										p.sendMessage(Term.RESTORE_OK.get());
										// Regenerates from y 0 to the top block layer
										// across the full 16 by 16 chunk; the entries are cleared
										// only if Regeneration.start returns without throwing.
										Regeneration.start(restore.get(p.getName()).getBlock(0, 0, 0).getLocation(), restore.get(p.getName()).getBlock(15, restore.get(p.getName()).getWorld().getMaxHeight()-1, 15).getLocation());
										restore.remove(p.getName());
										restoreMap.remove(p.getName());
									} catch (FilenameException e) {
										e.printStackTrace();
									} catch (MaxChangedBlocksException e) {
										e.printStackTrace();
									} catch (EmptyClipboardException e) {
										e.printStackTrace();
									} catch (DataException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}else p.sendMessage(Term.RESTORE_FAIL.get());
							}
						}
					}else p.sendMessage(ChatColor.RED+"You don't have permission to do this!");
				} else return true;
			} else p.sendMessage(Term.NOT_THE_OWNER.get());
			}
			
			return true;
	}
	return false;
	}
	final int seconds = 60;
	/**
	 * True while the request is at most 60 seconds old: a request at 1,000,000 ms passes at
	 * 1,050,000 (threshold 990,000) and fails at 1,070,000 (threshold 1,010,000). With no stored
	 * request, unboxing the null Long throws and the catch returns false.
	 */
	public boolean hasCooldown(Player player){
		try{
			if(restoreMap.get(player.getName()) >= (System.currentTimeMillis()-(seconds*1000))) {
				return true;
			}else return false;
		}catch(Exception e){return false;} //No pending restore request
	}
}
