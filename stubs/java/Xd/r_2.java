package Xd;

import kotlinx.coroutines.Job;

/**
 * Stand-in for a non-public internal of kotlinx.coroutines (a scope coroutine): a job with the
 * parent job it runs under.
 */
public abstract class r_2 implements Job {
    public abstract Job getParent();
}
