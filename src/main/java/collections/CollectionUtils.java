/*
 * Copies a Kotlin Sequence into a List by iterating it once, and chooses the result by how many
 * elements it holds. None gives the shared EmptyList, one gives an immutable singleton list, and
 * more give a mutable ArrayList.
 */
package collections;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class CollectionUtils extends ListBase {
   public static List toList(Sequence sequence) {
      Iterator iterator = sequence.iterator();
      if (!iterator.hasNext()) {
         return EmptyList.INSTANCE;
      } else {
         Object first = iterator.next();
         // For a sequence of "a" then "b", a second element exists, so an ArrayList [a, b] is
         // built and returned.
         if (!iterator.hasNext()) {
            List single = Collections.singletonList(first);
            Intrinsics.checkNotNullExpressionValue(single, "singletonList(...)");
            return single;
         } else {
            ArrayList list = new ArrayList();
            list.add(first);

            while(iterator.hasNext()) {
               list.add(iterator.next());
            }

            return list;
         }
      }
   }
}
