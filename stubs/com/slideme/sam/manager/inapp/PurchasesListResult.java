// Stand-in for SlideMe's purchases result (billing is not rebuilt here): the SKUs owned and not
// yet consumed.
package com.slideme.sam.manager.inapp;

import java.util.List;

public class PurchasesListResult {
	public final List<String> skus;

	public PurchasesListResult(List<String> skus) {
		this.skus = skus;
	}
}
