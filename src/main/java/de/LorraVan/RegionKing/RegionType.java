/*
 * Resolves a text filter to one of two region kinds by comparing it, ignoring case, with each
 * constant's match string.
 */
package de.LorraVan.RegionKing;

public enum RegionType {
	REGION_KING("RegionKing"),
	PLOT("Plot");
	
	private String forMatching;

	private RegionType(String forMatching){
		this.forMatching = forMatching;
	}
	
	public String getForMatching(){
		return forMatching;
	}
	
	/**
	 * An unmatched or null filter falls back to REGION_KING.
	 */
	public static RegionType matches(String filter){
		RegionType toReturn = RegionType.REGION_KING;
		for(RegionType rt : RegionType.values()){
			if(rt.getForMatching().equalsIgnoreCase(filter))toReturn = rt;
		}
		return toReturn;
	}
}
