/*
 * Groups the string-backed enums that ad code uses for close-region positions, view modes,
 * orientations, message senders and view states, plus one plain enum of API frameworks. Each
 * string-backed enum stores its text form and has a parse method that maps text back to a
 * constant, so values can be written and read as plain strings.
 */
package com.zalmefen.ad.interfaces;

public interface IAdContants
{
	/**
	 * Gives callers one type for reading the text form of any of the string-backed enums below.
	 */
	public interface IEnum
	{
		String getValue();
	}
	
	enum MraidCloseRegionPosition implements IEnum
	{
		TOP_LEFT("top-left")
		, TOP_CENTER("top-center")
		, TOP_RIGHT("top-right")
		, CENTER("center")
		, BOTTOM_LEFT("bottom-left")
		, BOTTOM_CENTER("bottom-center")
		, BOTTOM_RIGTH("bottom-right");
		
		private final String value;
		MraidCloseRegionPosition(String val)
		{
			value = val;
		}

		public String getValue()
		{
			return value;
		}

		/**
		 * Matches case-insensitively against the stored text, so "TOP-LEFT" yields TOP_LEFT; null
		 * or unknown text falls through to null, which callers must check before use.
		 */
		public static MraidCloseRegionPosition parse(String val) 
		{
			for (MraidCloseRegionPosition state : MraidCloseRegionPosition.values()) 
			{
				if (state.value.equalsIgnoreCase(val))
				{
					return state;
				}
			}
			return null;		
		}
	}
	
	enum ViewMode implements IEnum
	{
		EXPAND("expand")
		,COLLAPSE("collapse")
		,THUMBNAIL("thumbnail");
		
		private final String value;
		ViewMode(String val)
		{
			value = val;
		}

		public String getValue()
		{
			return value;
		}

		/**
		 * Same lookup as the other parse methods: "Expand" gives EXPAND, and anything unmatched
		 * gives null.
		 */
		public static ViewMode parse(String val) 
		{
			for (ViewMode state : ViewMode.values()) 
			{
				if (state.value.equalsIgnoreCase(val))
				{
					return state;
				}
			}
			return null;		
		}
	}
	
	/**
	 * Unlike its siblings it carries no text value and no parse method, so its constants are known
	 * only by name or ordinal.
	 */
	enum ApiFramework
	{
		MRAID_1,
		MRAID_2,
		ORMMA_1,
		FULL_PACKAGE_OF_MOBILE_RICH_AD_INTERFACE,
		VIDEO,
		STATIC_IMAGE
	}
	
	enum Orientation implements IEnum
	{
		PORTRAIT("portrait")
		,LANDSCAPE("landscape")
		,NONE("none");
		
		private final String value;
		Orientation(String value)
		{
			this.value = value;
		}

		public String getValue()
		{
			return value;
		}

		public static Orientation parse(String val) 
		{
			for (Orientation state : Orientation.values()) 
			{
				if (state.value.equalsIgnoreCase(val))
				{
					return state;
				}
			}
			return null;		
		}
	}
	
	enum MessageSender implements IEnum
	{
		/**
		 * Here the text is the same as each constant's name, so parse behaves like a
		 * case-insensitive valueOf that returns null instead of throwing.
		 */
		APP("APP")
		,SDK("SDK")
		,AD("AD");
		
		private final String value;
		MessageSender(String val)
		{
			value = val;
		}

		public String getValue()
		{
			return value;
		}

		public static MessageSender parse(String val) 
		{
			for (MessageSender state : MessageSender.values()) 
			{
				if (state.value.equalsIgnoreCase(val))
				{
					return state;
				}
			}
			return null;		
		}
	}

	enum ViewState implements IEnum
	{
		LOADING("loading")
		,DEFAULT("default")
		,RESIZED("resized")
		,EXPANDED("expanded")	
		,HIDDEN("hidden")
		,LEFT_BEHIND("left_behind")
		,OPENED("opened");

		private final String value;
		ViewState(String val)
		{
			value = val;
		}

		public String getValue()
		{
			return value;
		}

		/**
		 * Used to turn a state string back into a constant; "LOADING" and "loading" both map to
		 * LOADING.
		 */
		public static ViewState parse(String val) 
		{
			for (ViewState state : ViewState.values()) 
			{
				if (state.value.equalsIgnoreCase(val))
				{
					return state;
				}
			}
			return null;		
		}
	}

}
