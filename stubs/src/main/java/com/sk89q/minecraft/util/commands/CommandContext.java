/* Stand-in for sk89q's CommandContext: a command's words, the first naming the command. */
package com.sk89q.minecraft.util.commands;

public class CommandContext {

	private final String[] words;

	public CommandContext(String args) throws CommandException {
		this(args.split(" +"));
	}

	public CommandContext(String[] args) throws CommandException {
		words = args;
	}

	/** The number of arguments after the command. */
	public int argsLength() {
		return words.length - 1;
	}

	public int getInteger(int index) throws NumberFormatException {
		return Integer.parseInt(words[index + 1]);
	}
}
