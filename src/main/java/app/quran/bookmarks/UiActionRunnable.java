/*
 * Runnable that the ChapterVersesFragment loaders post to the activity's UI thread so that view
 * work happens after their data work. The mode chooses the action: InitChapterVerses posts 1,
 * LoadChapterVerses posts 0 and ReloadChapterVerses posts 2.
 */
package app.quran.bookmarks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ChapterVersesBinding;

public final class UiActionRunnable
implements Runnable {
    /**
     * Compared only with 0 and 1; any other value takes the same refresh path as 0.
     */
    public final int mode;
    public final ChapterVersesFragment owner;

    public UiActionRunnable(ChapterVersesFragment chapterVersesFragment, int n) {
        this.mode = n;
        this.owner = chapterVersesFragment;
    }

    // Mode 1 attaches the list to the recycler view; every other mode refreshes it
    @Override
    public final void run() {
        int n = this.mode;
        if (n == 0) {
            // A null adapter means InitChapterVerses has not created one yet, and the refresh is
            // skipped.
            RecyclerView.Adapter adapterNotifier = this.owner.adapter;
            if (adapterNotifier != null) {
                adapterNotifier.notifyDataSetChanged();
            }
            return;
        }
        if (n == 1) {
            ChapterVersesFragment chapterVersesFragment = this.owner;
            // The binding is null after onDestroyView. Both steps check it, so a runnable that
            // runs late does not touch a destroyed view.
            ChapterVersesBinding binding = chapterVersesFragment.binding;
            if (binding != null) {
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(chapterVersesFragment.requireContext()));
            }
            if ((binding = chapterVersesFragment.binding) != null) {
                binding.recyclerView.setAdapter(chapterVersesFragment.adapter);
            }
            return;
        }
        RecyclerView.Adapter adapterNotifier = this.owner.adapter;
        if (adapterNotifier != null) {
            adapterNotifier.notifyDataSetChanged();
        }
    }
}
