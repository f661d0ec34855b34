// Stand-in for SlideMe's product list result (billing is not rebuilt here).
package com.slideme.sam.manager.inapp;

public class ListResult {
}
