package app.quran.bookmarks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ChapterVersesBinding;

/**
 * Runs a UI step for a ChapterVersesFragment on the main thread, chosen by mode.
 */
public final class UiActionRunnable
implements Runnable {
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
        // Modes 0 and 2 behave the same. The adapter may still be null if the list was not
        // attached yet, and then nothing happens.
        if (n == 0) {
            RecyclerView.Adapter adapterNotifier = this.owner.adapter;
            if (adapterNotifier != null) {
                adapterNotifier.notifyDataSetChanged();
            }
            return;
        }
        if (n == 1) {
            ChapterVersesFragment chapterVersesFragment = this.owner;
            ChapterVersesBinding fd = chapterVersesFragment.binding;
            // Each step checks the binding again, because the view may have been destroyed before
            // this runnable runs.
            if (fd != null) {
                RecyclerView recyclerView = (RecyclerView)fd.p_3;
                recyclerView.setLayoutManager(new LinearLayoutManager(chapterVersesFragment.requireContext()));
            }
            if ((fd = chapterVersesFragment.binding) != null) {
                ((RecyclerView)fd.p_3).setAdapter(chapterVersesFragment.adapter);
            }
            return;
        }
        RecyclerView.Adapter adapterNotifier = this.owner.adapter;
        if (adapterNotifier != null) {
            adapterNotifier.notifyDataSetChanged();
        }
    }
}
