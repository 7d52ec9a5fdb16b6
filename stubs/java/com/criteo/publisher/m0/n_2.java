// Stand-in for a class of several merged origins named in Criteo's package (not served): only
// named as a constructor argument that is not kept.
package com.criteo.publisher.m0;

public class n_2 {
}
