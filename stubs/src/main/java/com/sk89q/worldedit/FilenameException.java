/* Stand-in for WorldEdit's FilenameException: a file name is not allowed. */
package com.sk89q.worldedit;

public class FilenameException extends Exception {

	private static final long serialVersionUID = 1L;

	public FilenameException(String message) {
		super(message);
	}
}
