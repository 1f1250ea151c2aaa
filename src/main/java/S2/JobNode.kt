/*
 * Represents a list node tied to a T_2 job that can detach itself. b() reads the job's state: if
 * it is a G_2 whose d() is non-null, the node marks its next link as removed and calls e() on that
 * next node; if the node itself is the state, the job's state is CAS-replaced with s_2.h. job is
 * lateinit, so it must be set before b() or toString() run.
 */
package S2

abstract class JobNode : U2.i_2(), z_2, G_2, K2.l_2 {
    final override fun a(): Boolean = true

    lateinit var job: T_2

    final override fun b() {
        val self = this
        val job = self.job
        var state: Any
        while (true) {
            state = job.s()
            if (state !is JobNode) {
                // the job still has a node list: unlink this node from it
                if (state is G_2 && state.d() != null) {
                    while (true) {
                        val cur = self.h()
                        // already unlinked
                        if (cur is U2.o_2) {
                            return
                        }
                        if (cur === self) {
                            return
                        }
                        val node = cur as U2.i_2
                        val removedRef = U2.i_2.p
                        // The o_2 wrapper for cur is cached in cur's p field, so later unlinks
                        // reuse it instead of allocating again.
                        var removed = removedRef.get(node) as U2.o_2?
                        if (removed == null) {
                            removed = U2.o_2(node)
                            removedRef.lazySet(node, removed)
                        }
                        // A failed CAS retries while this node's link still holds cur; once it
                        // changes, the enclosing loop re-reads h().
                        do {
                            if (U2.i_2.n.compareAndSet(self, cur, removed)) {
                                node.e()
                                return
                            }
                        } while (U2.i_2.n.get(self) === cur)
                    }
                }
                return
            }

            if (state !== self) {
                return
            }

            // this node is the job's whole state: swap it for the shared empty state
            val new = s_2.h
            val CAS = T_2.n
            // A failed CAS retries while the job still holds this node; if the state moved on, the
            // outer loop reads it again.
            do {
                if (CAS.compareAndSet(job, state, new)) {
                    return
                }
            } while (CAS.get(job) === state)
        }
    }

    final override fun d(): U_2? {
        return null
    }

    final override fun toString(): String {
        val self = this
        return "${self.javaClass.simpleName}@${s_2.c(self)}[job@${s_2.c(self.job)}]"
    }

    abstract fun l(throwable: Throwable)
}
