/*
 * Sorted-set node that holds no elements but reports a fixed size given at construction. Each
 * subset, head, tail or slice operation returns this same instance, so any view taken from it
 * stays empty with the same size.
 */
package unnamed;

import java.util.Comparator;

final class EmptySortedSetNode extends SortedSetNode {
  final int size;

  EmptySortedSetNode(int size) {
    super(null);
    this.size = size;
  }

  @Override
  public final SortedSetNode subSet(Object from, Object to, Comparator comparator) {
    return this;
  }

  @Override
  public final SortedSetNode headSet(boolean first, boolean second) {
    return this;
  }

  @Override
  public final SortedSetNode subList(int from, int to) {
    return this;
  }

  @Override
  public final int size() {
    return this.size;
  }

  @Override
  public final SortedSetNode tailSet(boolean first, boolean second) {
    return this;
  }
}
