/*
 * Keeps a static registry of SKUs. createSku builds an entry, appends it to myList, adds its id to
 * SKUS and leaves it in mysku as the latest. fromSku searches the whole list, but valueForSKU
 * compares only against mysku. getAll adds a default entry when the id set is empty.
 */
package com.ts.simplepoker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds SKU details.
 */

public class MySKU {
    public static MySKU mysku;
    public static List<MySKU> myList = new ArrayList<MySKU>();
    private static Set<String> SKUS = new HashSet<String>();
   
    private String sku;
	private int quantity;
	private String availableMarketplace;

    
    public static void initSKU()
    {
    	// Only the id set is cleared. myList keeps its entries, so each call appends another one,
    	// and fromSku returns the first match.
    	SKUS.clear();
    	createSku("com.ts.poker.20k", 20000);
    }
    public static void createSku(String strsku,int q)
    {
    	// A quantity of zero or less is stored as 1; for example, createSku("x", 0) gives quantity
    	// 1.
    	if (q > 0)
    		mysku = new MySKU(strsku,q);
    	else
    		mysku = new MySKU(strsku,1);
    	
		myList.add(mysku);         
        SKUS.add(mysku.getSku());
    }
    
    public MySKU(String sku, int quantity) {
        this.sku = sku;
        this.quantity = quantity;
    }

    public MySKU(String sku, String marketplace) {
        this.sku = sku;
        // Entries built this way always have quantity 0.
        this.quantity = 0;
    }
   


    public static MySKU valueForSKU(String sku) {

    	// Needs mysku to be set by createSku or getAll first. Before that it is null, and the call
    	// throws.
    	if (mysku.getSku().equals(sku))
  		{
  			return mysku;
  		}

        return null;
    }

    public String getSku() {
        return sku;
    }
    public int getQuantity() {
        return quantity;
    }

    public static MySKU fromSku(String sku, String marketplace)
    {

    	// Linear first-match search on the sku string, returning null when nothing matches.
    	for (int j=0;j < myList.size() ; j++)
    	{
    		MySKU skuobj = myList.get(j);
    		
    		
    		if (skuobj.getSku().equals(sku))
    		{
    			
    			return skuobj;
    		}
    	}
        return null;
    }

    public static Set<String> getAll() {
    	
    	// An empty set gets a default entry, which is also added to myList and becomes mysku.
    	if (SKUS.size()==0)
    	{
    		mysku = new MySKU("29",20);
    		myList.add(mysku);         
            SKUS.add(mysku.getSku());
    	}
      
		return SKUS;
    }
}
