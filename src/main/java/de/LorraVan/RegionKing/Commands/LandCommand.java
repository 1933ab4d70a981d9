/*
 * Handles the player-only "land" command, which buys, sells, shares, flags, offers and trades the
 * 16x16 chunk the player is standing in. It also routes the Mobloader save and load subcommands.
 * The first word of the arguments picks a branch in one if/else chain, and each branch checks a
 * permission node or RegionKing.* before doing anything. Most branches also require the player to
 * own the chunk, checked through Owner.isOwner. Ownership and flags are stored through Region,
 * Member, BuyCommand and SellCommand, money moves through RegionKing.getEconomy(), and the prices
 * come from uMath.getSteuern and uConfig. Some buy paths also register a WorldGuard cuboid region
 * directly, using the plugin handle that the static rk field gives access to.
 */
package de.LorraVan.RegionKing.Commands;

import com.sk89q.minecraft.util.commands.CommandContext;
import com.sk89q.worldedit.Vector2D;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.bukkit.commands.RegionCommands;
import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import de.LorraVan.Locale.Term;
import de.LorraVan.Mobloader.Load.LoadMobs;
import de.LorraVan.Mobloader.Mobloader;
import de.LorraVan.Mobloader.Save.CountetSave;
import de.LorraVan.Mobloader.Save.SaveNormal;
import de.LorraVan.Mobloader.Save.SpecialMobSave;
import de.LorraVan.RegionKing.Events.RegionBuyEvent;
import de.LorraVan.RegionKing.Events.RegionSellEvent;
import de.LorraVan.RegionKing.Member;
import de.LorraVan.RegionKing.Owner;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.RegionKingConfig;
import de.LorraVan.RegionKing.RegionKingConfig.ConfigFile;
import de.LorraVan.RegionKing.Regions.Region;
import de.LorraVan.RegionKing.WorldEdit.WorldEditFunctions;
import de.LorraVan.Update.VersionChange.TransferToWorldGuard;
import de.LorraVan.Utils.uConfig;
import de.LorraVan.Utils.uMath;

import java.util.Iterator;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class LandCommand implements CommandExecutor {

	/**
	 * Static handle to the plugin, set by the constructor and shared by every instance. It is used
	 * to fire events and to look up WorldGuard, so a LandCommand must be constructed before
	 * onCommand or getWorldGuard run.
	 */
	static RegionKing rk;

	public LandCommand(final RegionKing regionKing) {
		LandCommand.rk = regionKing;
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		// Every branch works on the chunk at the sender's location, so console and command-block
		// senders are turned away here with a red message.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can do this!");
			return true;
		}
		final Player p = (Player) sender;

		// The main chain runs only for the "land" command with at least one argument. With no
		// arguments nothing matches and the method still returns true, so Bukkit prints no usage
		// text. Subcommands are matched case-insensitively, and several accept German aliases.
		if (cmd.getName().equalsIgnoreCase("land") && (args.length >= 1))
			if (args[0].equalsIgnoreCase("buy") || args[0].equalsIgnoreCase("kaufen") || args[0].equalsIgnoreCase("nobuy")) {
				// All three spellings share this permission. Later checks split them: "buy" and
				// "kaufen" take one path, and any other value (here only "nobuy") takes the other.
				if (p.hasPermission("RegionKing.buy") || p.hasPermission("RegionKing.*")) {
					// The price depends on whether the unowned chunk has a special offer. Without
					// one, the player needs getSteuern(p). With one, the player needs
					// getSteuern(p) plus Region.getSpecialOffer. For example, a tax of 100 and a
					// special offer of 50 requires 150 and charges -150.
					if (!Region.isOwned(p.getLocation().getChunk())) {
						if (!Region.isSpecialOffered(p.getLocation().getChunk())) {
							if (RegionKing.getEconomy().getMoney(p.getName()) >= uMath.getSteuern(p)) {
								// This condition is true only for "nobuy". That path registers
								// just a WorldGuard region owned by the player. The "buy"/"kaufen"
								// path in the else branch also calls BuyCommand.setChunkBuy and
								// Region.setOwner.
								if (!args[0].equalsIgnoreCase("buy") && !args[0].equalsIgnoreCase("kaufen")) {

									// RegionBuyEvent is sent to listeners before the money is
									// taken. Its result is not read afterwards, so the purchase
									// continues whatever a listener does with it.
									final RegionBuyEvent event = new RegionBuyEvent(p, p.getLocation().getChunk());
									LandCommand.rk.getServer().getPluginManager().callEvent(event);

									// giveMoney is called with a negated amount to debit the tax,
									// since the economy wrapper only exposes a give method here.
									RegionKing.getEconomy().giveMoney(p.getName(), -1 * uMath.getSteuern(p));
									final Chunk ch = p.getLocation().getChunk();

									// The cuboid spans the whole chunk column, from block (0,0,0)
									// to block (15, maxHeight-1, 15). For example, chunk x=2, z=-1
									// in a world with max height 256 covers x 32..47, y 0..255 and
									// z -16..-1.
									final Location Null = new Location(p.getWorld(), ch.getBlock(0, 0, 0).getLocation().getX(), ch.getBlock(0, 0, 0)
											.getLocation().getY(), ch.getBlock(0, 0, 0).getLocation().getZ());
									final Location Eins = new Location(p.getWorld(), ch.getBlock(15, p.getWorld().getMaxHeight() - 1, 15).getLocation()
											.getX(), ch.getBlock(15, p.getWorld().getMaxHeight() - 1, 15).getLocation().getY(), ch.getBlock(
											15, p.getWorld().getMaxHeight() - 1, 15).getLocation().getZ());

									// The region id "region_<chunkX>_<chunkZ>" is the same name
									// the messages below show. It ties the WorldGuard region to
									// one chunk.
									final ProtectedCuboidRegion pr = new ProtectedCuboidRegion("region_" + ch.getX() + "_" + ch.getZ(),
											TransferToWorldGuard.convertToSk89qBV(Null), TransferToWorldGuard.convertToSk89qBV(Eins));

									pr.getOwners().addPlayer(p.getName());
									final RegionManager rm = LandCommand.getWorldGuard().getRegionManager(p.getWorld());

									// addRegion places the region in WorldGuard's in-memory
									// manager for this world. Nothing in this method saves the
									// manager.
									rm.addRegion(pr);
									// The region name is rebuilt from the player's current chunk
									// rather than from ch. It matches as long as the player has
									// not moved during the command.
									p.sendMessage(Term.SUCCESFULLY_BOUGHT.get().replace("<Region>",
											"region_" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));
									Bukkit.broadcastMessage(Term.SUCCESFULLY_BOUGHT_BROADCAST.get().replace("<Player>", p.getName())
											.replace("<Region>", "region_" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));

								} else {
									final RegionBuyEvent event = new RegionBuyEvent(p, p.getLocation().getChunk());
									LandCommand.rk.getServer().getPluginManager().callEvent(event);
									RegionKing.getEconomy().giveMoney(p.getName(), -1 * uMath.getSteuern(p));
									// setChunkBuy can throw ProtectionDatabaseException. Here and
									// below, such failures are only printed to the console and the
									// purchase steps after them still run, because the money has
									// already been taken.
									try {
										BuyCommand.setChunkBuy(p, false, "");
									} catch (final ProtectionDatabaseException e1) {
										e1.printStackTrace();
									}
									final Chunk ch = p.getLocation().getChunk();

									final Location Null = new Location(p.getWorld(), ch.getBlock(0, 0, 0).getLocation().getX(), ch.getBlock(0, 0, 0)
											.getLocation().getY(), ch.getBlock(0, 0, 0).getLocation().getZ());
									final Location Eins = new Location(p.getWorld(), ch.getBlock(15, p.getWorld().getMaxHeight() - 1, 15).getLocation()
											.getX(), ch.getBlock(15, p.getWorld().getMaxHeight() - 1, 15).getLocation().getY(), ch.getBlock(
											15, p.getWorld().getMaxHeight() - 1, 15).getLocation().getZ());

									final ProtectedCuboidRegion pr = new ProtectedCuboidRegion("region_" + ch.getX() + "_" + ch.getZ(),
											TransferToWorldGuard.convertToSk89qBV(Null), TransferToWorldGuard.convertToSk89qBV(Eins));

									pr.getOwners().addPlayer(p.getName());
									final RegionManager rm = LandCommand.getWorldGuard().getRegionManager(p.getWorld());
									rm.addRegion(pr);

									// This branch records the owner in RegionKing's own store as
									// well, after the WorldGuard region has been added.
									try {
										Region.setOwner(p.getName(), p.getLocation().getChunk());
									} catch (final ProtectionDatabaseException e) {
										e.printStackTrace();
									}
									p.sendMessage(Term.SUCCESFULLY_BOUGHT.get().replace("<Region>",
											"region_" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));
									Bukkit.broadcastMessage(Term.SUCCESFULLY_BOUGHT_BROADCAST.get().replace("<Player>", p.getName())
											.replace("<Region>", "region_" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));
								}
							} else {
								p.sendMessage(Term.NOT_ENOUGH_MONEY.get());
							}
						} else if (RegionKing.getEconomy().getMoney(p.getName()) >= (uMath.getSteuern(p) + Region.getSpecialOffer(p.getLocation().getChunk()))) {
							// In the special-offer case, neither sub-branch sends the player or
							// the server a success message, unlike the plain buy paths above.
							if (!args[0].equalsIgnoreCase("buy") && !args[0].equalsIgnoreCase("kaufen")) {
								final RegionBuyEvent event = new RegionBuyEvent(p, p.getLocation().getChunk());
								LandCommand.rk.getServer().getPluginManager().callEvent(event);
								RegionKing.getEconomy().giveMoney(p.getName(), -1 * (uMath.getSteuern(p) + Region.getSpecialOffer(p.getLocation().getChunk())));
								final Chunk ch = p.getLocation().getChunk();

								final Location Null = new Location(p.getWorld(), ch.getBlock(0, 0, 0).getLocation().getX(), ch.getBlock(0, 0, 0)
										.getLocation().getY(), ch.getBlock(0, 0, 0).getLocation().getZ());
								final Location Eins = new Location(p.getWorld(), ch.getBlock(15, p.getWorld().getMaxHeight() - 1, 15).getLocation().getX(),
										ch.getBlock(15, p.getWorld().getMaxHeight() - 1, 15).getLocation().getY(), ch.getBlock(15,
												p.getWorld().getMaxHeight() - 1, 15).getLocation().getZ());

								final ProtectedCuboidRegion pr = new ProtectedCuboidRegion("region_" + ch.getX() + "_" + ch.getZ(),
										TransferToWorldGuard.convertToSk89qBV(Null), TransferToWorldGuard.convertToSk89qBV(Eins));

								pr.getOwners().addPlayer(p.getName());
								final RegionManager rm = LandCommand.getWorldGuard().getRegionManager(p.getWorld());
								rm.addRegion(pr);

							} else {
								final RegionBuyEvent event = new RegionBuyEvent(p, p.getLocation().getChunk());
								LandCommand.rk.getServer().getPluginManager().callEvent(event);
								RegionKing.getEconomy().giveMoney(p.getName(), -1 * (uMath.getSteuern(p) + Region.getSpecialOffer(p.getLocation().getChunk())));
								try {
									BuyCommand.setChunkBuy(p, false, "");
								} catch (final ProtectionDatabaseException e) {
									e.printStackTrace();
								}
								final Chunk ch = p.getLocation().getChunk();

								final Location Null = new Location(p.getWorld(), ch.getBlock(0, 0, 0).getLocation().getX(), ch.getBlock(0, 0, 0)
										.getLocation().getY(), ch.getBlock(0, 0, 0).getLocation().getZ());
								final Location Eins = new Location(p.getWorld(), ch.getBlock(15, p.getWorld().getMaxHeight() - 1, 15).getLocation().getX(),
										ch.getBlock(15, p.getWorld().getMaxHeight() - 1, 15).getLocation().getY(), ch.getBlock(15,
												p.getWorld().getMaxHeight() - 1, 15).getLocation().getZ());

								final ProtectedCuboidRegion pr = new ProtectedCuboidRegion("region_" + ch.getX() + "_" + ch.getZ(),
										TransferToWorldGuard.convertToSk89qBV(Null), TransferToWorldGuard.convertToSk89qBV(Eins));

								pr.getOwners().addPlayer(p.getName());
								final RegionManager rm = LandCommand.getWorldGuard().getRegionManager(p.getWorld());
								rm.addRegion(pr);
							}
						} else {
							p.sendMessage(Term.NOT_ENOUGH_MONEY.get());
						}
					} else {
						// Reached when Region.isOwned reports the chunk as already taken. The
						// special-offer check is never consulted for owned chunks.
						p.sendMessage(Term.REGION_IS_ALEADY_BOUGHT.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("sell") || args[0].equalsIgnoreCase("verkaufen") || args[0].equalsIgnoreCase("nosell")) {
				if (p.hasPermission("RegionKing.sell") || p.hasPermission("RegionKing.*")) {
					// The seller must own the chunk under Owner.isOwner. Listeners get
					// RegionSellEvent before any payout.
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						final RegionSellEvent event = new RegionSellEvent(p, p.getLocation().getChunk());
						LandCommand.rk.getServer().getPluginManager().callEvent(event);
						if (args[0].equalsIgnoreCase("sell") || args[0].equalsIgnoreCase("verkaufen")) {
							// The refund is getSellPerCentAmount() multiplied by the current tax.
							// For example, a factor of 0.5 and a tax of 200 credits 100. "sell"
							// then hands the chunk to SellCommand.setChunkSell, while "nosell"
							// calls Region.delete instead.
							RegionKing.getEconomy().giveMoney(p.getName(), uConfig.getSellPerCentAmount() * uMath.getSteuern(p));
							SellCommand.setChunkSell(p);
							p.sendMessage(Term.SUCCESFULLY_SOLD.get().replace("<Region>",
									"region_" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));
							Bukkit.broadcastMessage(Term.SUCCESFULLY_SOLD_BROADCAST.get().replace("<Player>", p.getName())
									.replace("<Region>", "region_" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));
						} else {
							RegionKing.getEconomy().giveMoney(p.getName(), uConfig.getSellPerCentAmount() * uMath.getSteuern(p));
							Region.delete(p.getLocation().getChunk());
							p.sendMessage(Term.SUCCESFULLY_SOLD.get().replace("<Region>",
									"region_" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));
							Bukkit.broadcastMessage(Term.SUCCESFULLY_SOLD_BROADCAST.get().replace("<Player>", p.getName())
									.replace("<Region>", "region_" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));
						}
					} else {
						p.sendMessage(Term.NOT_THE_OWNER.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("add") && args.length >= 2) {
				if (p.hasPermission("RegionKing.add") || p.hasPermission("RegionKing.*")) {
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						try {
							Member.addMember(args[1], p.getLocation().getChunk());
							// Unlike the buy and sell messages, the region placeholder here is
							// just "<chunkX>_<chunkZ>", without the "region_" prefix.
							p.sendMessage(Term.ADDED_PLAYER.get().replace("<Member>", args[1]).replace("<Region>",
									p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));
						} catch (final ProtectionDatabaseException e) {
							e.printStackTrace();
						}
					} else {
						p.sendMessage(Term.NOT_THE_OWNER.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("remove") && args.length >= 2) {
				if (p.hasPermission("RegionKing.remove") || p.hasPermission("RegionKing.*")) {
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						try {
							Member.removeMember(args[1], p.getLocation().getChunk());
							p.sendMessage(Term.REMOVED_PLAYER.get().replace("<Member>", args[1]).replace("<Region>",
									p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));
						} catch (final ProtectionDatabaseException e) {
							e.printStackTrace();
						}
					} else {
						p.sendMessage(Term.NOT_THE_OWNER.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("info")) {
				if (p.hasPermission("RegionKing.info") || p.hasPermission("RegionKing.*"))

					p.sendMessage(Region.getInfo(p.getLocation().getChunk(), p));
				else
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
			} else if (args[0].equalsIgnoreCase("aufkaufen") || args[0].equalsIgnoreCase("buyup")) {
				if (p.hasPermission("RegionKing.buyup") || p.hasPermission("RegionKing.*")) {
					// The buyup threshold is 1.25 times the tax. For example, a tax of 80 needs
					// 100 on hand. This code only checks the balance; any charging or ownership
					// change is left to Region.Aufkaufen.
					if (RegionKing.getEconomy().getMoney(p.getName()) >= (uMath.getSteuern(p) * 1.25))
						try {
							Region.Aufkaufen(p.getLocation().getChunk(), p);
						} catch (final ProtectionDatabaseException e) {
							e.printStackTrace();
						}
					else
						p.sendMessage(Term.NOT_ENOUGH_MONEY.get());
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("lock")) {
				if (p.hasPermission("RegionKing.lock") || p.hasPermission("RegionKing.*")) {
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						Region.lock(p.getLocation().getChunk());
						p.sendMessage(Term.REGION_LOCKED.get());
					} else {
						p.sendMessage(Term.NOT_THE_OWNER.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("unlock")) {
				// Unlock reuses the RegionKing.lock permission, so one node controls both
				// directions. tntdisallow and potiondisallow below do the same with their allow
				// nodes.
				if (p.hasPermission("RegionKing.lock") || p.hasPermission("RegionKing.*")) {
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						Region.unlock(p.getLocation().getChunk());
						p.sendMessage(Term.REGION_UNLOCKED.get());
					} else {
						p.sendMessage(Term.NOT_THE_OWNER.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("tntallow")) {
				if (p.hasPermission("RegionKing.tntallow") || p.hasPermission("RegionKing.*")) {
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						Region.tntallow(p.getLocation().getChunk());
						p.sendMessage(Term.TNT_ALLOWED.get());
					} else {
						p.sendMessage(Term.NOT_THE_OWNER.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("tntdisallow")) {
				if (p.hasPermission("RegionKing.tntallow") || p.hasPermission("RegionKing.*")) {
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						Region.tntdisallow(p.getLocation().getChunk());
						p.sendMessage(Term.TNT_DISALLOWED.get());
					} else {
						p.sendMessage(Term.NOT_THE_OWNER.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("potionallow")) {
				if (p.hasPermission("RegionKing.potionallow") || p.hasPermission("RegionKing.*")) {
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						Region.potionallow(p.getLocation().getChunk());
						p.sendMessage(Term.POTIONS_ALLOWED.get());
					} else {
						p.sendMessage(Term.NOT_THE_OWNER.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("potiondisallow")) {
				if (p.hasPermission("RegionKing.potionallow") || p.hasPermission("RegionKing.*")) {
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						Region.potiondisallow(p.getLocation().getChunk());
						p.sendMessage(Term.POTIONS_DISALLOWED.get());
					} else {
						p.sendMessage(Term.NOT_THE_OWNER.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("take")) {
				if (p.hasPermission("RegionKing.take") || p.hasPermission("RegionKing.*")) {
					if (args.length == 1)
						try {
							BuyCommand.setChunkBuy(p, true, p.getName());
						} catch (final ProtectionDatabaseException e1) {
							e1.printStackTrace();
						}
					else
						try {
							BuyCommand.setChunkBuy(p, true, args[1]);
						} catch (final ProtectionDatabaseException e) {
							e.printStackTrace();
						}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("anbieten") || args[0].equalsIgnoreCase("offer")) {
				if (p.hasPermission("RegionKing.offer") || p.hasPermission("RegionKing.*")) {
					// The offer branch withdraws the offer when no amount is given or when the
					// text is exactly "0", calling Region.anbieten with 0. Any other text is
					// parsed with Double.valueOf, and the amount is announced to the player and
					// broadcast.
					if (args.length == 1)
						if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
							Region.anbieten(p.getLocation().getChunk(), 0);
							p.sendMessage(Term.REGION_NOT_ANYLONGER_OFFERED.get());
						} else {
							p.sendMessage(Term.NOT_THE_OWNER.get());
						}
					else {
						if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
							if (args[1].equalsIgnoreCase("0")) {
								Region.anbieten(p.getLocation().getChunk(), 0);
								p.sendMessage(Term.REGION_NOT_ANYLONGER_OFFERED.get());
							} else {
								Region.anbieten(p.getLocation().getChunk(), Double.valueOf(args[1]));
								p.sendMessage(Term.REGION_OFFER.get().replace("<Amount>",
										RegionKing.getEconomy().getFormat(Double.valueOf(args[1]))));

								Bukkit.broadcastMessage(Term.REGION_OFFER_BROADCAST.get()
										.replace("<Amount>", RegionKing.getEconomy().getFormat(Double.valueOf(args[1])))
										.replace("<Player>", p.getName())
										.replace("<Region>","region_" + p.getLocation().getChunk().getX() + "_" + p.getLocation().getChunk().getZ()));

							}
						} else {
							p.sendMessage(Term.NOT_THE_OWNER.get());
						}
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("abkaufen")) {
				if (p.hasPermission("RegionKing.abkaufen") || p.hasPermission("RegionKing.*")) {
					// "abkaufen" buys another player's offered chunk. It needs the chunk to be
					// offered, the sender not to be the owner, an offer amount other than -1, and
					// a balance of at least tax plus offer. For example, a tax of 100 and an offer
					// of 300 require 400.
					if (Region.isOffered(p.getLocation().getChunk()) && !Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						if (Region.getOffer(p.getLocation().getChunk()) != -1) {
							if (RegionKing.getEconomy().getMoney(p.getName()) >= (uMath.getSteuern(p) + Region.getOffer(p.getLocation()
									.getChunk()))) {
								try {
									BuyCommand.setChunkBuy(p, true, p.getName());
								} catch (final ProtectionDatabaseException e2) {
									e2.printStackTrace();
								}
								// Ownership moves before the charge. The charge re-reads
								// Region.getOffer, so the offer must still be set at that point.
								// That is why anbieten(chunk, 0) comes last, after giveMoney.
								try {
									Region.setOwner(p.getName(), p.getLocation().getChunk());
								} catch (final ProtectionDatabaseException e1) {
									e1.printStackTrace();
								}
								RegionKing.getEconomy().giveMoney(p.getName(), -1 * (uMath.getSteuern(p) + Region.getOffer(p.getLocation().getChunk())));
								Region.anbieten(p.getLocation().getChunk(), 0);
							} else {
								p.sendMessage(Term.NOT_ENOUGH_MONEY.get());
							}
						} else {
							p.sendMessage(Term.REGION_NOT_OFFERED.get());
						}
					} else {
						p.sendMessage(Term.REGION_NOT_OFFERED.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("list")) {
				if (p.hasPermission("RegionKing.list") || p.hasPermission("RegionKing.*"))

					if (args.length == 1) {

						// Both list forms delegate to WorldGuard's own region list command.
						// Without extra words it passes a CommandContext built from the single
						// token "1", and errors are shown to the player in red. With extra words
						// the raw args, including "list", are passed, and errors only go to the
						// console.
						final RegionCommands rc = new RegionCommands(LandCommand.getWorldGuard());
						try {
							final CommandContext s = new CommandContext("1");
							rc.list(s, p);
						} catch (final Exception e) {
							p.sendMessage(ChatColor.RED + e.getMessage());
						}
					} else {
						final RegionCommands rc = new RegionCommands(LandCommand.getWorldGuard());
						try {
							final CommandContext s = new CommandContext(args);
							rc.list(s, p);
						} catch (final Exception e) {
							e.printStackTrace();
						}
					}
				else
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
			} else if (args[0].equalsIgnoreCase("define")) {
				if (p.hasPermission("RegionKing.define") || p.hasPermission("RegionKing.*")) {
					try {
						// Each chunk covered by the player's WorldEdit selection gets the sender
						// as owner, one at a time. Any exception, including the one raised when
						// there is no selection, is reported as NO_SELECTION_MADE. Chunks handled
						// before the exception keep their new owner.
						final Set<Vector2D> l = WorldEditFunctions.getAllChunks(p, LandCommand.getWorldEditPlugin().getSession(p));
						final Iterator<Vector2D> i = l.iterator();

						while (i.hasNext()) {
							final Vector2D vector = i.next();
							// Vector2D stores doubles, so the chunk coordinates from getAllChunks
							// are cast back to int before the chunk is looked up.
							final Chunk c = p.getWorld().getChunkAt((int) vector.getX(), (int) vector.getZ());
							Region.setOwner(p.getName(), c);
						}
						p.sendMessage(Term.REGION_DEFINED.get());
					} catch (final Exception e) {

						p.sendMessage(Term.NO_SELECTION_MADE.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("setoffer")) {
				if (p.hasPermission("RegionKing.setoffer") || p.hasPermission("RegionKing.*")) {
					if (args.length >= 2) {
						// The special offer is stored as the raw text of args[1]. Leaving the
						// amount out passes null, which the reply presents as removing the special
						// offer.
						Region.setSpecialOffer(p.getLocation().getChunk(), args[1]);
						p.sendMessage(Term.REGION_SPECIALOFFER.get().replace("<Amount>", args[1]));
					} else {
						Region.setSpecialOffer(p.getLocation().getChunk(), null);
						p.sendMessage(Term.REGION_SPECIALOFFER_DE.get());
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			} else if (args[0].equalsIgnoreCase("help")) {
				p.sendMessage(Term.HELP.get());
			} else if (args[0].equalsIgnoreCase("reload")) {
				if (p.hasPermission("RegionKing.reload") || p.hasPermission("RegionKing.*")) {
					// Reload writes each config file to disk and then reads it back, so values
					// held in memory are saved before the reload. Edits made to the files while
					// the server runs are overwritten by that save.
					for (final ConfigFile file : ConfigFile.values()) {
						RegionKingConfig.saveConfig(file);
						RegionKingConfig.loadConfig(file);
					}
				} else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
			}

		// This block is separate from the chain above and runs for every "land" command while
		// Mobloader is enabled. Matching uses contains, so any first word that includes "savemobs"
		// or "loadmobs" qualifies, and the number of arguments picks the save mode.
		if (Mobloader.isEnabled() && cmd.getName().equalsIgnoreCase("land"))
			if (args.length == 1) {
				// With one argument, ownership is checked before permission, and failing either
				// check shows the same permission message. A save is refused while the SAVES
				// config still holds an entry under the player's name.
				if (args[0].contains("savemobs"))
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						if (p.hasPermission("Mobloader.*") || p.hasPermission("Mobloader.landsave") || p.hasPermission("RegionKing.*")) {
							if (RegionKingConfig.getConfig(ConfigFile.SAVES).get(p.getName()) == null)
								SaveNormal.saveanimals(p);
							else
								p.sendMessage(Term.MOBLOADER_ANIMALS_IN_DATABASE.get());
						} else {
							p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
						}
					} else {
						p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
					}
				else if (args[0].contains("loadmobs"))
					if (Owner.isOwner(p.getName(), p.getLocation().getChunk())) {
						// Loading accepts only Mobloader.* or Mobloader.landload, not
						// RegionKing.*, unlike the save forms.
						if (p.hasPermission("Mobloader.*") || p.hasPermission("Mobloader.landload"))
							LoadMobs.loadanimals(p);
						else
							p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
					} else {
						p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
					}

			} else if (args.length == 2) {
				// The two-word form saves a counted number of mobs. The count comes from
				// Integer.parseInt(args[1]), and the owner check happens only after the permission
				// and the SAVES entry have been checked.
				if (args[0].contains("savemobs"))
					if (p.hasPermission("Mobloader.*") || p.hasPermission("Mobloader.lsc") || p.hasPermission("RegionKing.*"))
						if (RegionKingConfig.getConfig(ConfigFile.SAVES).get(p.getName()) == null) {
							if (Owner.isOwner(p.getName(), p.getLocation().getChunk()))
								CountetSave.savecountetMobs(p, Integer.parseInt(args[1]));
							else
								p.sendMessage(Term.NOT_THE_OWNER.get());
						} else {
							p.sendMessage(Term.MOBLOADER_ANIMALS_IN_DATABASE.get());
						}
					else {
						p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
					}
			} else if (args.length == 3 && args[0].contains("savemobs"))
				if (p.hasPermission("Mobloader.*") || p.hasPermission("Mobloader.lss") || p.hasPermission("RegionKing.*"))
					if (RegionKingConfig.getConfig(ConfigFile.SAVES).get(p.getName()) == null) {
						if (Owner.isOwner(p.getName(), p.getLocation().getChunk()))
							SpecialMobSave.savespzMobs(p, args[1], Integer.parseInt(args[2]));
						else
							p.sendMessage(Term.NOT_THE_OWNER.get());
					} else {
						p.sendMessage(Term.MOBLOADER_ANIMALS_IN_DATABASE.get());
					}
				else {
					p.sendMessage(ChatColor.RED + "You don't have permission to do this!");
				}
		// Always returns true, so Bukkit never prints the command's usage string, even when no
		// branch matched.
		return true;
	}

	/**
	 * Looks WorldGuard up by name through the stored plugin. Returns null when the plugin is
	 * missing or is not a WorldGuardPlugin; the buy and list branches use the result without
	 * checking for null.
	 */
	private static WorldGuardPlugin getWorldGuard() {
		final Plugin plugin = rk.getServer().getPluginManager().getPlugin("WorldGuard");
		if (plugin == null || !(plugin instanceof WorldGuardPlugin))
			return null;
		else
			return (WorldGuardPlugin) plugin;
	}

	/**
	 * Resolves WorldEdit through the static RegionKing.main rather than the rk field, with the
	 * same null result when WorldEdit is absent. Inside the define branch, the resulting exception
	 * is caught and reported as no selection.
	 */
	private static WorldEditPlugin getWorldEditPlugin() {
		final Plugin plugin = RegionKing.main.getServer().getPluginManager().getPlugin("WorldEdit");
		if (plugin == null || !(plugin instanceof WorldEditPlugin))
			return null;
		else
			return (WorldEditPlugin) plugin;
	}

}
