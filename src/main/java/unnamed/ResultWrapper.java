package unnamed;

/**
 * A BaseHandler subclass that only passes its Config to the superclass constructor.
 */
public final class ResultWrapper extends BaseHandler {
	public ResultWrapper(Config config) {
		super(config);
	}
}
