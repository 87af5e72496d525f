// Stand-in for a game screen; nothing is drawn.
package net.minecraft;

public class class_437 {
}
