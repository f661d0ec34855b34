/* Stand-in for the Cocos2d-x native game library hellocpp: empty, so that System.loadLibrary finds it. */
