// Stand-in for an unidentified library value class: a position given as major and minor numbers.
package render;

public class RenderableGroup {
    public int major;
    public int minor;
}
