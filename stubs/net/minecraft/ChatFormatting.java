// Stand-in for the game's chat colours that the mod uses.
package net.minecraft;

public enum ChatFormatting { WHITE, GRAY, AQUA, GREEN, RED }
