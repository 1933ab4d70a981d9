/* Stand-in for WorldEdit's EmptyClipboardException: the clipboard is empty. */
package com.sk89q.worldedit;

public class EmptyClipboardException extends Exception {

	private static final long serialVersionUID = 1L;

	public EmptyClipboardException(String message) {
		super(message);
	}
}
