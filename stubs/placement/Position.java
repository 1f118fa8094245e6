// Stand-in for an unidentified library value class: a position given as major and minor numbers.
package placement;

public class Position {
    public int major;
    public int minor;
}
