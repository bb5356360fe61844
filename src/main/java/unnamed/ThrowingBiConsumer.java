package unnamed;

/**
 * Handler that rejects every call with an exception built from its first argument.
 */
public final class ThrowingBiConsumer
implements ServiceHandler
{
	public final static ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer
		();
	
	static
	{
		Class<RegisteredType> type = RegisteredType.class;
		Registrations.register(
			Bindings.bind(
				RegisteredType.class,
				Registrations.withPriority(
					Bindings.bind(
						type,
						new IndexedFactory(1)
					),
					2
				)
			)
		);
	}
	
	@Override
		public final void accept(Object t,Object u)
		{
			// an exception will be thrown no matter what
			throw ThrowHelper.fail(t);
		}
}
