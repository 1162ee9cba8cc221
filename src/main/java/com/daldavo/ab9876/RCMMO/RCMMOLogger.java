/*
 * Writes enable and disable messages, tagged with a fixed version string, to the shared
 * "Minecraft" logger; RCMMO calls enabled(true) from onEnable and enabled(false) from onDisable.
 */
package com.daldavo.ab9876.RCMMO;

import java.util.logging.Logger;

public class RCMMOLogger {
	
	private RCMMO plugin;
	private Logger log;
	private String version;
	
	public RCMMOLogger(RCMMO instance) {
		this.plugin = instance;
		this.log = Logger.getLogger("Minecraft");
		this.version = "v1.0";
	}
	
	public void enabled(boolean enabled) {
		if(enabled==true) {
			this.getLog().info("RCMMO "+version+" is now enabled by devuser");
		} else {
			this.getLog().info("RCMMO "+version+" is now disabled by devuser");
		}
	}
	
	public String getVersion() {
		return this.version;
	}
	
	public Logger getLog() {
		return this.log;
	}
}
