package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class NestedException extends Exception {
	
	public Exception cause;
	
	public NestedException( Exception cause ) {
		super();
		
		this.cause = cause;
	}
	
	@Override
	public void printStackTrace( PrintWriter out ) {
		super.printStackTrace( out );
		if ( this.cause != null ) {
			out.println( "Nested Exception: " );
			this.cause.printStackTrace( out );
		}
	}
	
	/**
	 * <p>Default constructor.
	 */
	public NestedException() {
		super();
	}

	/**
	 * <p>Constructs with the given message;
	 * @param message a <b>String</b> to pass to the super-class constructor.
	 */
	public NestedException(String message) {
		super( message );
	}

	/**
	 * <p>Constructs with the given message; the int argument is not used.
	 * @param message a <b>String</b> to pass to the super-class constructor.
	 * @param code not used.
	 */
	public NestedException(String message, int code) {
		super( message );
	}
	
	/**
	 * <p>Returns the same String as superclass.getMessage(), 
	 *   but if it has a <b>Detail</b> it uses it's toString()
	 *   as a message replacement.
	 *   
	 * @return the String Message
	 */
	public String getMessage() {
		String superMsg = super.getMessage(); 
		if ( superMsg == null && detail != null )
			return detail.toString();
		else
			return superMsg;
	}

	public void printStackTrace() {
		printStackTrace( System.err );
	}
	
	/**
	 * <p>Shows SuperClass's Stack Trace and nested's one.
	 * @param aPs a <b>PrintStream</b>.
	 */
	public void printStackTrace( PrintStream aPs ) {
		super.printStackTrace( aPs );
		if ( this.cause != null ) {
			aPs.println( "Nested Exception: " );
			this.cause.printStackTrace( aPs );
		}
	}
	
	/**
	 * <p>Show's SuperClass message + Detail data + Nested Exception.
	 */
	public String toString() {
		Exception exception = this.cause;
		
		StringBuilder text = new StringBuilder();
		
		String superTxt = super.getMessage();
		if ( superTxt != null ) text.append( superTxt ).append(": ");
		
		if ( this.detail != null ) {
			text.append( this.detail );
		}
		
		if ( exception != null ) text.append( "\n  -- caused by: " ).append( exception );
	
		return text.toString();
	}

	// Detail data shown in the message.
	public MultiCallback detail = null;
	
}
