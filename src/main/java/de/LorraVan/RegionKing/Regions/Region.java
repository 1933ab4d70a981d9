/*
 * Links Minecraft chunks to WorldGuard regions named region_<x>_<z> and keeps sale and
 * special-offer prices for those chunks in plugin config files. Most lookups find the regions at
 * one probe block of the chunk and then read or change their owners, members and flags. Setting an
 * owner either resets the existing regions (PLOT mode) or replaces the chunk's region with a new
 * full-height cuboid. Buy-up lets a player take over a chunk whose owner has been away for a
 * configured number of days. Ownership and offer changes end with a Dynmap refresh when Dynmap is
 * enabled.
 */
package de.LorraVan.RegionKing.Regions;

import com.sk89q.worldedit.EmptyClipboardException;
import com.sk89q.worldedit.FilenameException;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.data.DataException;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.LorraVan.Locale.Term;
import de.LorraVan.RegionKing.ChestsAndSigns.ChestRemove;
import de.LorraVan.RegionKing.Commands.BuyCommand;
import de.LorraVan.RegionKing.Flags.Lock;
import de.LorraVan.RegionKing.Flags.Potions;
import de.LorraVan.RegionKing.Flags.TNT;
import de.LorraVan.RegionKing.Member;
import de.LorraVan.RegionKing.Owner;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.RegionKingConfig;
import de.LorraVan.RegionKing.RegionType;
import de.LorraVan.RegionKing.Runnable.LastOnline;
import de.LorraVan.RegionKing.Terrain.Regeneration;
import de.LorraVan.RegionKing.iConomy.Econ;
import de.LorraVan.Update.VersionChange.TransferToWorldGuard;
import de.LorraVan.Utils.DateUtil;
import de.LorraVan.Utils.uConfig;
import de.LorraVan.Utils.uMath;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Region
{
    /**
     * Within this class it is used only by getInfo to format amounts; the buy-up charge goes
     * through RegionKing.getEconomy() instead.
     */
    protected static Econ economy = new Econ();

    /**
     * A chunk counts as owned when at least one WorldGuard region contains its probe block at
     * chunk-local (7, 100, 7). A region that covers part of the chunk but not that point is not
     * seen here or by the other lookups in this class.
     */
    public static boolean isOwned(Chunk chunk)
    {
            WorldGuardPlugin wg = getWorldGuard();
            RegionManager regionManager = wg.getRegionManager(chunk.getWorld());
            // The same probe point is used by lock, unlock, the TNT and potion toggles, delete and
            // setOwner, so they all act on the same set of regions.
            ApplicableRegionSet set = regionManager.getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
            if (set.size() < 1)
            {
                return false;
            }
            else
            {
                return true;
            }
    }
    /**
     * Builds a multi-line chat message for player p. For an owned chunk it lists the region name,
     * owner, members, lock, potion and TNT state and the owner's last play date, plus the sale
     * price if one is set. For an unowned chunk it shows the purchase price: p's tax, plus the
     * special offer when one exists. For example, a tax of 100 and a special offer of 50 show 150.
     */
    public static String getInfo(Chunk chunk, Player p)
    {
        String info = "";
        // Day, month and year only, so the last-online line has no time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        if(isOwned(chunk))
        {
            info = ChatColor.RED + " Here is Region " + getRegionfromChunk(chunk);
            info = info + "\n" + ChatColor.GREEN + "Owner: " + ChatColor.GOLD + Owner.getOwner(chunk);
            info = info + "\n" + ChatColor.GREEN + "Member: " + ChatColor.GOLD + Member.getMember(chunk);
            info = info + "\n" + ChatColor.GREEN + "Locked: " + ChatColor.GOLD + Lock.isLocked(chunk);
            info = info + "\n" + ChatColor.GREEN + "Potions allowed?: " + ChatColor.GOLD + Potions.isPotionAllowed(chunk);
            info = info + "\n" + ChatColor.GREEN + "TNT allowed?: " + ChatColor.GOLD + TNT.isTNTAllow(chunk);
            // getLastPlayed gives milliseconds since the epoch, which java.sql.Date accepts
            // directly. The owner name comes from Owner.getOwner and is looked up as an offline
            // player.
            info = info + "\n" + Term.LAST_ONLINE.get().replace("<Date>",sdf.format(new Date(Bukkit.getServer().getOfflinePlayer(Owner.getOwner(chunk)).getLastPlayed())));
            if(isOffered(chunk))
            {
                // getOffer is only reached after isOffered is true, so its -1 result for a missing
                // offer never reaches the message.
                info = info + "\n" + Term.REGION_SALE.get().replace("<Amount>", economy.getFormat(getOffer(chunk)));
            }
        }
        else
        {
            if(!isSpecialOffered(chunk))
            {
                info = Term.REGION_NOT_BOUGHT.get().replace("<Amount>", economy.getFormat(uMath.getSteuern(p)));
            }
            else
            {
                double amount = uMath.getSteuern(p) + getSpecialOffer(chunk);
                info = Term.REGION_NOT_BOUGHT.get().replace("<Amount>", economy.getFormat(amount));
            }
        }
        return info;
    }
    /**
     * Gives the name this class uses for a chunk's own region and for its config keys. Chunk x =
     * 3, z = -2 gives "region_3_-2".
     */
    public static String getRegionfromChunk(Chunk chunk)
    {
        String region = "region_" + chunk.getX() + "_" + chunk.getZ();
        return region;
    }
    /**
     * Lets p take over an owned chunk whose owner has been away long enough. Nothing happens, and
     * no message is sent, if the chunk is not owned. Members of the chunk face the
     * getBuyUpDaysMember threshold and non-members face getBuyUpDaysNotMember. Only the non-member
     * path removes chests and charges money. If the owner was online too recently, p gets
     * NOT_TOO_LONG_OFFLINE.
     */
    public static void Aufkaufen(Chunk chunk, Player p) throws ProtectionDatabaseException {
        if(isOwned(chunk))
        {
            if(!Member.isMember(p.getName(), chunk))
            {
                // The owner's stored last-online date is parsed and turned into a day count by
                // DateUtil. That count must reach the configured threshold for the takeover to go
                // ahead.
                if (DateUtil.DateToDays(DateUtil.StringToDate(LastOnline.getDate(Bukkit.getOfflinePlayer(Owner.getOwner(chunk))))) >= uConfig.getBuyUpDaysNotMember())
                {
                    // Chests are removed before any regeneration and before the ownership change.
                    ChestRemove.removeChestsFromChunk(chunk);
                    if(uConfig.isAutoRestoreEnabled())
                    {
                        try {
                            // The area is taken from the chunk p is standing in, not from the
                            // chunk argument. Each regeneration exception is printed and
                            // swallowed, so the purchase goes ahead even if regeneration fails.
                            Regeneration.start(p.getLocation().getChunk().getBlock(0, 0, 0).getLocation(), p.getLocation().getChunk().getBlock(15, 256, 15).getLocation());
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
                        // Both branches make the same setChunkBuy call; the config switch only
                        // decides whether regeneration runs first.
                        BuyCommand.setChunkBuy(p, true, p.getName());
                    }
                    else
                    {
                        BuyCommand.setChunkBuy(p, true, p.getName());
                    }
                    // Only the non-member path charges the buyer. The amount is 1.25 times the tax: a
                    // tax of 100 costs 125.
                    RegionKing.getEconomy().giveMoney(p.getName(), -1 * uMath.getSteuern(p) * 1.25);
                }
                else
                {
                    p.sendMessage(Term.NOT_TOO_LONG_OFFLINE.get());
                }
            }
            else
            {
                // Same check as the non-member path, but with the member threshold. This path has
                // no chest removal and no payment.
                if (DateUtil.DateToDays(DateUtil.StringToDate(LastOnline.getDate(Bukkit.getOfflinePlayer(Owner.getOwner(chunk))))) >= uConfig.getBuyUpDaysMember())
                {
                    if(uConfig.isAutoRestoreEnabled())
                    {
                        try {
                            Regeneration.start(p.getLocation().getChunk().getBlock(0, 0, 0).getLocation(), p.getLocation().getChunk().getBlock(15, 256, 15).getLocation());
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
                        BuyCommand.setChunkBuy(p, true, p.getName());
                    }
                    else
                    {
                        BuyCommand.setChunkBuy(p, true, p.getName());
                    }
                }
                else
                {
                    p.sendMessage(Term.NOT_TOO_LONG_OFFLINE.get());
                }
            }
        }
    }
    /**
     * Sets USE to DENY on every region at the probe point. Like the other toggles below, it only
     * calls setFlag and does not call save on the region manager.
     */
    public static void lock(Chunk chunk)
    {
            WorldGuardPlugin wg = getWorldGuard();
            RegionManager regionManager = wg.getRegionManager(chunk.getWorld());
            ApplicableRegionSet set = regionManager.getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
            for (ProtectedRegion region : set)
            {
                region.setFlag(DefaultFlag.USE, StateFlag.State.DENY);
            }
    }
    /**
     * Sets USE back to ALLOW on every region at the probe point, undoing lock.
     */
    public static void unlock(Chunk chunk)
    {
        WorldGuardPlugin wg = getWorldGuard();
        RegionManager regionManager = wg.getRegionManager(chunk.getWorld());
        ApplicableRegionSet set = regionManager.getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
        for (ProtectedRegion region : set)
        {
            region.setFlag(DefaultFlag.USE, StateFlag.State.ALLOW);
        }
    }
    /**
     * Allows TNT on every region at the probe point.
     */
    public static void tntallow(Chunk chunk)
    {
        WorldGuardPlugin wg = getWorldGuard();
        RegionManager regionManager = wg.getRegionManager(chunk.getWorld());
        ApplicableRegionSet set = regionManager.getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
        for (ProtectedRegion region : set)
        {
            region.setFlag(DefaultFlag.TNT, StateFlag.State.ALLOW);
        }
    }
    /**
     * Denies TNT on every region at the probe point. This is the same state setOwner gives new
     * regions.
     */
    public static void tntdisallow(Chunk chunk)
    {
        WorldGuardPlugin wg = getWorldGuard();
        RegionManager regionManager = wg.getRegionManager(chunk.getWorld());
        ApplicableRegionSet set = regionManager.getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
        for (ProtectedRegion region : set)
        {
            region.setFlag(DefaultFlag.TNT, StateFlag.State.DENY);
        }
    }
    /**
     * Allows splash potions on every region at the probe point.
     */
    public static void potionallow(Chunk chunk)
    {
        WorldGuardPlugin wg = getWorldGuard();
        RegionManager regionManager = wg.getRegionManager(chunk.getWorld());
        ApplicableRegionSet set = regionManager.getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
        for (ProtectedRegion region : set)
        {
            region.setFlag(DefaultFlag.POTION_SPLASH, StateFlag.State.ALLOW);
        }
    }
    /**
     * Denies splash potions on every region at the probe point. This matches setOwner's default.
     */
    public static void potiondisallow(Chunk chunk)
    {
        WorldGuardPlugin wg = getWorldGuard();
        RegionManager regionManager = wg.getRegionManager(chunk.getWorld());
        ApplicableRegionSet set = regionManager.getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
        for (ProtectedRegion region : set)
        {
            region.setFlag(DefaultFlag.POTION_SPLASH, StateFlag.State.DENY);
        }
    }
    /**
     * Removes every region found at the probe point by id, fetching the region manager again on
     * each pass. No save is called here.
     */
    public static void delete(Chunk chunk)
    {
        ApplicableRegionSet set = getWorldGuard().getRegionManager(chunk.getWorld()).getApplicableRegions(chunk.getBlock(7, 100, 7).getLocation());
        for (ProtectedRegion region : set)
        {
            getWorldGuard().getRegionManager(chunk.getWorld()).removeRegion(region.getId());
        }
    }
    /**
     * Makes player the sole owner of the chunk's regions. In PLOT mode the regions at the probe
     * point are reused. Otherwise a new cuboid named after the chunk is created. A failed save
     * throws ProtectionDatabaseException to the caller.
     */
    public static void setOwner(String player, Chunk ch) throws ProtectionDatabaseException {
        if(uConfig.getRegionType().equals(RegionType.PLOT))
        {
            WorldGuardPlugin wg = getWorldGuard();
            RegionManager regionManager = wg.getRegionManager(ch.getWorld());
            ApplicableRegionSet set = regionManager.getApplicableRegions(ch.getBlock(7, 100, 7).getLocation());
            for (ProtectedRegion region : set)
            {
                // Skips WorldGuard's world-wide region, which is named __global__; any id
                // containing that text is skipped.
                if(!region.getId().contains("__global__") )
                {
                    // Owners and members, both players and groups, are emptied so that player ends
                    // up as the only owner.
                    region.getOwners().getPlayers().clear();
                    region.getOwners().getGroups().clear();
                    region.getMembers().getPlayers().clear();
                    region.getMembers().getGroups().clear();
                    // Protective flags default to DENY, so a new owner starts with TNT, potions,
                    // use and the others switched off until toggled.
                    region.setFlag(DefaultFlag.PVP, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.DESTROY_VEHICLE, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.ENTITY_ITEM_FRAME_DESTROY, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.ENTITY_PAINTING_DESTROY, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.CHEST_ACCESS, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.TNT, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.POTION_SPLASH, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.PISTONS, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.PLACE_VEHICLE, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.LIGHTER, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.FIRE_SPREAD, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.LAVA_FIRE, StateFlag.State.DENY);
                    region.setFlag(DefaultFlag.USE, StateFlag.State.DENY);
                    // Priority 1 ranks this region above overlapping regions with the default
                    // priority 0.
                    region.setPriority(1);
                    region.getOwners().addPlayer(player);
                }
            }
            // Runs after the loop. If the chunk-named region was among those reset, it is deleted
            // here, and only the other regions at the probe point keep the new owner.
            ProtectedRegion old = regionManager.getRegionExact("region_" + ch.getX() + "_" + ch.getZ());
            if (old != null)
            {
            regionManager.removeRegion(old.getId());
            }
            regionManager.save();
        }
        else {
            // In this mode, existing regions only lose their owners and members. Their flags stay
            // as they were, and ownership moves to the new cuboid built below.
            WorldGuardPlugin wg = getWorldGuard();
            RegionManager regionManager = wg.getRegionManager(ch.getWorld());
            ApplicableRegionSet set = regionManager.getApplicableRegions(ch.getBlock(7, 100, 7).getLocation());
            for (ProtectedRegion region : set)
            {
                if(!region.getId().contains("__global__") )
                {
                    region.getOwners().getPlayers().clear();
                    region.getOwners().getGroups().clear();
                    region.getMembers().getPlayers().clear();
                    region.getMembers().getGroups().clear();
                }
            }
            ProtectedRegion old = regionManager.getRegionExact("region_" + ch.getX() + "_" + ch.getZ());
            if (old != null)
            {
            regionManager.removeRegion(old.getId());
            }
            // The old chunk region's removal is saved before the new region is built; a second
            // save follows once it is added.
            regionManager.save();
            // The new cuboid spans the whole chunk column, from block (0,0,0) to (15, maxHeight-1,
            // 15) in chunk-local coordinates. For a world with max height 256, the top corner sits
            // at y=255. The corners are copied into fresh Locations in the chunk's world before
            // being converted for WorldGuard.
            Location Null = new Location(ch.getWorld(), ch.getBlock(0, 0, 0).getLocation().getX(), ch.getBlock(0, 0, 0).getLocation().getY(), ch.getBlock(0, 0, 0).getLocation().getZ());
            Location Eins = new Location(ch.getWorld(), ch.getBlock(15, ch.getWorld().getMaxHeight() - 1, 15).getLocation().getX(), ch.getBlock(15, ch.getWorld().getMaxHeight() - 1, 15).getLocation().getY(), ch.getBlock(15, ch.getWorld().getMaxHeight() - 1, 15).getLocation().getZ());
            // The id matches getRegionfromChunk, so later removals in this method find this region
            // by exact name.
            ProtectedCuboidRegion pr = new ProtectedCuboidRegion("region_" + ch.getX() + "_" + ch.getZ(), TransferToWorldGuard.convertToSk89qBV(Null), TransferToWorldGuard.convertToSk89qBV(Eins));
            // Same default flag set as the PLOT branch, so both modes give new owners the same
            // starting rules.
            pr.setFlag(DefaultFlag.PVP, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.DESTROY_VEHICLE, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.ENTITY_ITEM_FRAME_DESTROY, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.ENTITY_PAINTING_DESTROY, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.CHEST_ACCESS, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.TNT, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.POTION_SPLASH, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.PISTONS, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.PLACE_VEHICLE, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.LIGHTER, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.FIRE_SPREAD, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.LAVA_FIRE, StateFlag.State.DENY);
            pr.setFlag(DefaultFlag.USE, StateFlag.State.DENY);
            pr.setPriority(1);
            pr.getOwners().addPlayer(player);
            regionManager.addRegion(pr);
            regionManager.save();
        }
        // Restarting the Dynmap integration makes the map show the new owner; anbieten does the
        // same after an offer change.
        if(uConfig.isDynmapActivated())
        {
            RegionKing.getDynmap().onEnable();
        }
    }
    /**
     * Records a sale price for the chunk under Region.<world>.region_<x>_<z>.SELL. An amount of
     * exactly 0 removes the key by setting it to null. Any other value, including a negative one,
     * is stored as given.
     */
    public static void anbieten(Chunk chunk, double amount)
    {
        if(amount == 0)
        {
            RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.ANGEBOTE).set("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".SELL", null);
        }
        else
        {
            RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.ANGEBOTE).set("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".SELL", amount);
        }
        try
        {
            // The file is written at once. An IOException is printed and not rethrown, so the
            // caller cannot tell whether the write succeeded.
            RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.ANGEBOTE).save(RegionKingConfig.getConfigFile(RegionKingConfig.ConfigFile.ANGEBOTE));
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        if(uConfig.isDynmapActivated())
        {
            RegionKing.getDynmap().onEnable();
        }
    }
    /**
     * A chunk is offered only when its SELL value exists and does not read as 0. A missing key
     * already reads as 0 through getInt, and the null check covers the same case. Any exception
     * while reading is printed and counts as not offered.
     */
    public static boolean isOffered(Chunk chunk)
    {
        boolean returnment;
        try
        {
            if(RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.ANGEBOTE).getInt("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".SELL") == 0 || RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.ANGEBOTE).get("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".SELL") == null )
            {
                returnment = false;
            }
            else
            {
                returnment = true;
            }
        }
        catch(Exception e)
        {
            returnment = false;
            e.printStackTrace();
        }
        return returnment;
    }
    /**
     * Returns the stored price, or -1 when the chunk is not offered. Callers should check
     * isOffered first or treat -1 as "no offer".
     */
    public static double getOffer(Chunk chunk)
    {
        double amount = 0;
        if(Region.isOffered(chunk))
        {
            amount = RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.ANGEBOTE).getDouble("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".SELL");
        }
        else
        {
            return -1;
        }
        return amount;
    }
    /**
     * Reads the special-offer Amount key three times; a missing value or an integer reading of 0
     * means there is no special offer.
     */
    public static boolean isSpecialOffered(Chunk chunk)
    {
        if(RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.SPECIALOFFER).getString("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".Amount") == null || RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.SPECIALOFFER).getString("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".Amount") == "" || RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.SPECIALOFFER).getInt("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".Amount") == 0 )
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    /**
     * A null amount clears the chunk's special offer. Any other string is parsed with
     * Double.valueOf, so "50" is stored as 50.0, and a non-numeric string throws
     * NumberFormatException before anything is written.
     */
    public static void setSpecialOffer(Chunk chunk, String amount)
    {
        if(amount == null)
        {
            RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.SPECIALOFFER).set("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".Amount", amount);
            RegionKingConfig.saveConfig(RegionKingConfig.ConfigFile.SPECIALOFFER);
        }
        else
        {
            double am = Double.valueOf(amount);
            RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.SPECIALOFFER).set("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".Amount", am);
            RegionKingConfig.saveConfig(RegionKingConfig.ConfigFile.SPECIALOFFER);
        }
    }
    /**
     * Returns the stored special-offer amount. A missing key reads as 0.0, so getInfo only adds it
     * after isSpecialOffered is true.
     */
    public static double getSpecialOffer(Chunk chunk)
    {
        return RegionKingConfig.getConfig(RegionKingConfig.ConfigFile.SPECIALOFFER).getDouble("Region." + chunk.getWorld().getName() + ".region_" + chunk.getX() + "_" + chunk.getZ() + ".Amount");
    }

    /**
     * Finds the plugin registered as "WorldGuard" and returns it only if it is a WorldGuardPlugin;
     * otherwise it returns null. The methods above use the result without checking for null.
     */
    private static WorldGuardPlugin getWorldGuard()
    {
            Plugin plugin = RegionKing.main.getServer().getPluginManager().getPlugin("WorldGuard");
            if ((plugin == null) || (!(plugin instanceof WorldGuardPlugin)))
            {
                return null;
            }
            return (WorldGuardPlugin)plugin;
    }
}
