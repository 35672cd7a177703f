package com.bykv.vk.openvk.uef.uef.uef.yo;

/**
 * Stand-in for the Pangle SDK's media data source of its video player. The app only hands it
 * between the player and its listeners and reads nothing from it.
 */
public class yo {
}
