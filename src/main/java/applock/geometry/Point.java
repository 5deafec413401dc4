/*
 * A mutable point with float coordinates and a per-instance state value that starts at
 * defaultState (0). It can give its straight-line distance to another point.
 */
package applock.geometry;

public class Point {
    public float x, y;
    public static int stateOne = 1;
    public static int stateTwo = 2;
    public static int defaultState = 0;
    public int initialState = defaultState;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * @param p 计算两个点之间的距离并返回
     * @return 两点之间的距离
     */
    public float distanceTo(Point p) {
        // Euclidean distance: from (0,0) to (3,4) this gives sqrt(9 + 16) = 5.
        float distanceValue = (float) Math.sqrt((x - p.x) * (x - p.x) + (y - p.y) * (y - p.y));
        return distanceValue;
    }
}
