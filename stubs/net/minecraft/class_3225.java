// Stand-in for the server's block breaking for one player: only the mixin's target.
package net.minecraft;

public class class_3225 {
}
