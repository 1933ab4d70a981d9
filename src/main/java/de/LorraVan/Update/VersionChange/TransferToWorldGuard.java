/*
 * Moves region ownership from old text files into WorldGuard-backed regions. The constructor
 * stores the plugin and collects every file under the data folder, recursively, into a static map.
 * start then reads each ".txt" file line by line. getChunks turns each line into chunks for the
 * configured worlds, and Region.setOwner gives each chunk to the file's base name. Because
 * getChunks is static but needs regionKing, an instance must be built before it is called.
 */
package de.LorraVan.Update.VersionChange;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.protection.databases.ProtectionDatabaseException;

import de.LorraVan.RegionKing.Member;
import de.LorraVan.RegionKing.RegionKing;
import de.LorraVan.RegionKing.Regions.Region;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;

public class TransferToWorldGuard
{
  /**
   * Ordered by File's natural path order; the absolute-path values are not read by start.
   */
  private static TreeMap<File, String> Files;
  /**
   * Kept static so the static getChunks can read the plugin config.
   */
  private static RegionKing regionKing;
  
  public TransferToWorldGuard(RegionKing rk)
  {
    regionKing = rk;
    Files = new TreeMap<>();
    listFilesForFolder(new File(rk.getDataFolder() + File.separator + "data"));
  }
  
  public void start() throws IOException, ProtectionDatabaseException
  {
    Set<File> files = Files.keySet();
    for (File file : files) {
      String extension = "";
      int dotIndex = file.getName().lastIndexOf('.');
      // getName holds no separator, so sepIndex is -1 and any dot counts, e.g. "Bob.txt" gives dot
      // 3 and extension "txt".
      int sepIndex = Math.max(file.getName().lastIndexOf('/'), file.getName().lastIndexOf('\\'));
      if (dotIndex > sepIndex)
      {
        extension = file.getName().substring(dotIndex + 1);
      }
      // Files with any other extension are skipped and left on disk.
      if (extension.equalsIgnoreCase("txt"))
      {
        FileReader fr = new FileReader(file);
        BufferedReader br = new BufferedReader(fr);
        try
        {
          String eineZeile = "";
          while ((eineZeile = br.readLine()) != null)
          {
            TreeMap<String, Chunk> chunk = getChunks(eineZeile);
            Set<String> chunks = chunk.keySet();
            for (String c : chunks) {
              Chunk ch = chunk.get(c);
              
              // The owner is the file name with ".txt" removed, e.g. "Bob.txt" gives "Bob".
              String player = file.getName().replace(".txt", "");
              Region.setOwner(player, ch);
              
              // Member names already recorded for the chunk are read and each is added again
              // through Member.addMember.
              Set<String> members = Member.getMember(ch);
              for (String s : members)
                Member.addMember(s, ch);
            }
          }
        } finally {
          // Closing in finally releases the reader even when a line throws.
          br.close();
        }
        // The file is deleted only once every line has been processed; an exception earlier, such
        // as a line getChunks cannot read, leaves it in place.
        file.delete();
      }
    }
  }
  
  public void listFilesForFolder(File folder)
  {
    // Recurses into subfolders; only plain files are put in the map.
    for (File fileEntry : folder.listFiles()) {
      if (fileEntry.isDirectory())
      {
        listFilesForFolder(fileEntry);
      } else
        Files.put(fileEntry, fileEntry.getAbsolutePath());
    }
  }
  
  /**
   * Walks the folder recursively, deleting files whose lowercased name contains "regions" and
   * every ".txt" file; folders themselves are kept.
   */
  public void deleteAllFiles(File dataFolder)
  {
    for (File fileEntry : dataFolder.listFiles()) {
      if (fileEntry.isDirectory())
      {
        deleteAllFiles(fileEntry);
      } else {
        if (fileEntry.getName().toLowerCase().contains("regions"))
          fileEntry.delete();
        String extension = "";
        int dotIndex = fileEntry.getName().lastIndexOf('.');
        int sepIndex = Math.max(fileEntry.getName().lastIndexOf('/'), fileEntry.getName().lastIndexOf('\\'));
        if (dotIndex > sepIndex)
        {
          extension = fileEntry.getName().substring(dotIndex + 1);
        }
        if (extension.equalsIgnoreCase("txt"))
          fileEntry.delete();
      }
    }
  }
  
  public static BlockVector convertToSk89qBV(Location location) {
    // The Location's double coordinates are handed straight to BlockVector.
    return new BlockVector(location.getX(), location.getY(), location.getZ());
  }
  
  /**
   * Expects a line like prefix_X_Z, e.g. "chunk_4_-7" gives X 4 and Z -7, and maps each configured
   * world name to that chunk. A line of another form, or a configured world that is not loaded,
   * throws an IOException.
   */
  public static TreeMap<String, Chunk> getChunks(String in) throws IOException
  {
    TreeMap<String, Chunk> chunks = new TreeMap<>();
    try
    {
      // Pieces after the third are ignored, so "a_1_2_3" still gives X 1 and Z 2.
      String[] split = in.split("_");
      
      int X = Integer.parseInt(split[1].replace("_", ""));
      int Z = Integer.parseInt(split[2].replace("_", ""));
      
      // An empty world list returns an empty map, so that line sets no owner.
      List<String> worlds = regionKing.getConfig().getStringList("TransferTo.WorldGuard.Worlds");
      for (String world : worlds) {
        chunks.put(world, Bukkit.getWorld(world).getChunkAt(X, Z));
      }
      return chunks;
    } catch (Exception e) {
      throw new IOException("Cannot read the region line \"" + in + "\"", e);
    }
  }
}
