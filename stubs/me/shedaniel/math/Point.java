/** Stand-in for REI's (shedaniel math) Point: only what this mod calls. */
package me.shedaniel.math;

/** A screen position. */
public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
