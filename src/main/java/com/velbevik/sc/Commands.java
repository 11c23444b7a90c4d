/*
 * Binds the screload, gmcreative and gmsurvival commands to reload, creative and survival
 * executors, each given the plugin.
 */
package com.velbevik.sc;

public class Commands {
    void Comandos(main plugin) {
        plugin.getCommand("screload").setExecutor(new reload(plugin));
        plugin.getCommand("gmcreative").setExecutor(new creative(plugin));
        plugin.getCommand("gmsurvival").setExecutor(new survival(plugin));
    }
}
