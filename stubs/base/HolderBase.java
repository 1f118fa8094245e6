// Stand-in for an R8-renamed base class of unknown origin. Only ThreeSlotHolder extends it, through
// the no-argument constructor, and nothing of it is called, so it has no members.
package base;

public abstract class HolderBase {
}
