/*
 * Stand-in for the CraftBukkit start: a server with the worlds named as arguments (default
 * "world") in the current folder, whose console reads standard input. Ticks run 20 a second on
 * the same thread as the console's lines; "stop" or the end of the input stops it.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Server;

public class Main {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out, args.length > 0 ? args : new String[] { "world" });
		final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine())
					lines.add(line);
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		server.print("Done. Type \"<player> /<command>\", \"<command>\", \"op <player>\", \"tp <player> <x> <z>\", \"summon <type> <x> <z>\" or \"stop\".");
		long next = System.currentTimeMillis();
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (line.trim().equals("stop")) {
					server.print("Stopping the server");
					return;
				}
				server.runLine(line);
			}
			server.tick();
			next += 50;
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
	}
}
