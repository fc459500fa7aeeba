// Stand-in for the Bukkit API: static access to the running server.
package org.bukkit;

public class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	static void setServer(Server running) {
		server = running;
	}
}
