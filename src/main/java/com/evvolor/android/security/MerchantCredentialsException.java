package com.evvolor.android.security;

import net.authorize.xml.MessageType;

/**
 * Carries an ExceptionReasonType that callers read through getExceptionReason().
 */
public class MerchantCredentialsException extends Exception {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ExceptionReasonType is used to indicate the reason why a MerchantCredentialsException was thrown.
	 */
	public enum ExceptionReasonType {
		
		/** the user has canceled the request to provide merchant credentials */
		CANCELLED (null),
		
		/** the client was unable to provide merchant credentials */
		ERROR (null);
		
		/** used to capture the MessageType of the response */
		private MessageType messageType = null;

		/**
		 * Creates the enum value with the given MessageType.
		 * @param messageType initial MessageType */
		private ExceptionReasonType(MessageType messageType){
			// Both constants start with a null MessageType.
			this.messageType = messageType;
		}
		
		/**
		 * Sets the MessageType
		 * @param messageType MessageType of the response */
		public void setMessageType(MessageType messageType) {
			// Enum constants are single shared instances, so a type set here is seen by every
			// later holder of the same reason until it is set again.
			this.messageType = messageType;
		}

		/**
		 * Returns the MessageType
		 * @return the MessageType, or null if none was set.
		 */
		public MessageType getMessageType() {
			return messageType;
		}
	}
	
	/** captures the reason why this exception was thrown */
	private ExceptionReasonType exceptionReason = null;
	
	/**
	 * creates a new instance of MerchantCredentialsException with specified reason for the exception.
	 * @param exceptionReason the ExceptionReasonType enum value that indicates why this exception was thrown.
	 */
	public MerchantCredentialsException (ExceptionReasonType exceptionReason) {
		// The reason may be null. Callers that concatenate it will then print "null".
		this.exceptionReason = exceptionReason; 
	}
	
	/**
	 * gets the ExceptionReasonType enum value that indicates why this exception was thrown.
	 */
	public ExceptionReasonType getExceptionReason() {
		return exceptionReason;
	}
}
