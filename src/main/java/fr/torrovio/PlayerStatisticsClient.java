/*
 * Client entry point whose initializer is empty, so it registers nothing on the client.
 */
package fr.torrovio;

import net.fabricmc.api.ClientModInitializer;

public class PlayerStatisticsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
