/*
 * A lite protobuf message with a config, an extra message and a repeated list of EntryMessage
 * entries. The static block registers one shared default instance, and dynamicMethod answers the
 * runtime's numbered requests with that instance, new instances, builders or the schema.
 */
package unnamed;

public final class
	EntryListMessage
	extends
		LiteMessage
		implements MessageView
{
	private static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();
	private int bitField;
	private ConfigMessage config;
	private ExtraMessage extra;
	private ProtoList entries = ProtoLists.EMPTY;
	
	static {
		LiteMessage.registerDefaultInstance(EntryListMessage.class, DEFAULT_INSTANCE);
	}
	
	// method 1: initialization state, 3: message info, 4: new instance,
	// 5: builder, 6: default instance
	@Override
	public final Object dynamicMethod(int method,
			LiteMessage arg)
	{
		// Shifting by one maps method 1 to case 0, so each case sits one below the number in the
		// comment above.
		switch(method -1)
		{
		case 0:
			return (byte)1;
		case 1:
			return null;
		case 2:
			// The schema is built over the default instance, and EntryMessage.class names the
			// element type of the repeated field.
			return new RawMessageInfo(
				DEFAULT_INSTANCE, 
				"",
				new Object[]
			{"",
					"",EntryMessage.class,
				"",
					""});
		case 3:
			return new EntryListMessage();
		case 4:
			return new EntryListMessageBuilder(DEFAULT_INSTANCE);
		case 5:
			return DEFAULT_INSTANCE;
		default:
			return null;
		}
	}
}
