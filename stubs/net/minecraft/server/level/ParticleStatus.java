// Stand-in for the game's particle setting values.
package net.minecraft.server.level;

public enum ParticleStatus { ALL, DECREASED, MINIMAL }
