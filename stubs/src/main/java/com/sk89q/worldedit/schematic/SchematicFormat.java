/*
 * Stand-in for WorldEdit's schematic format: a clipboard in a gzip file, its size, origin and
 * block types (the stand-in's own layout, not MCEdit's NBT).
 */
package com.sk89q.worldedit.schematic;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.data.DataException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class SchematicFormat {

	public static final SchematicFormat MCEDIT = new SchematicFormat();

	private static final String HEADER = "Schematic";

	public void save(CuboidClipboard clipboard, File file) throws IOException, DataException {
		int[][][] types = clipboard.getTypes();
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
			out.writeUTF(HEADER);
			out.writeInt(types.length);
			out.writeInt(types[0].length);
			out.writeInt(types[0][0].length);
			out.writeInt(clipboard.getOrigin().getBlockX());
			out.writeInt(clipboard.getOrigin().getBlockY());
			out.writeInt(clipboard.getOrigin().getBlockZ());
			for (int[][] plane : types)
				for (int[] row : plane)
					for (int type : row)
						out.writeByte(type);
		}
	}

	public CuboidClipboard load(File file) throws IOException, DataException {
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
			if (!HEADER.equals(in.readUTF()))
				throw new DataException("Not a schematic file: " + file);
			Vector size = new Vector(in.readInt(), in.readInt(), in.readInt());
			// The clipboard gets only a size and an origin; WorldEdit's clipboard also keeps an
			// offset, which this stub neither writes nor reads.
			CuboidClipboard clipboard = new CuboidClipboard(size, new Vector(in.readInt(), in.readInt(), in.readInt()));
			for (int[][] plane : clipboard.getTypes())
				for (int[] row : plane)
					for (int z = 0; z < row.length; z++)
						row[z] = in.readUnsignedByte();
			return clipboard;
		}
	}
}
