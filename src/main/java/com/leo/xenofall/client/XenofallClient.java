/*
 * Client entry point: registers the entity renderers, then the implant layer hook, its packet
 * receiver and its disconnect handler.
 */
package com.leo.xenofall.client;

import net.fabricmc.api.ClientModInitializer;

public class XenofallClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientEvents.renderers();
        CollaboratorLayer.Hook.init();
    }
}
