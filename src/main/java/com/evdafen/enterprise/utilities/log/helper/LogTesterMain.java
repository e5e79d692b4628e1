/*
 * Prints six sample lines to standard output: resource start, method start, ad hoc, exception,
 * method end and resource end. Each passes the tester's class name as the resource name and the
 * current thread's name as the class name. All six are built on the main thread, so they share one
 * CorrelationId.
 */
package com.evdafen.enterprise.utilities.log.helper;

import java.util.ArrayList;

public class LogTesterMain {

	public static void main(String[] args) {

			LogTester lt = new LogTester();

			
			// This line alone carries request fields and a ServerIpAddress, which comes after the
			// six fixed fields.
			System.out.println(
					L3Log.resourceStart(lt.getClassName(), Thread.currentThread().getName(), "POST", "10.7.45.67", "ME-76876544-987", "APPKEY201411219865987")
					.build()
					);

			System.out.println(
					L3Log.methodStart(lt.getClassName(), Thread.currentThread().getName())
					.property("DMS1", "SomeValue1")
					.property("DMS22", "SomeValue22")
					.property("DMS333", "SomeValue333")
					.property("DMS4444", "SomeValue4444")
					.build()
					);
			
			// These four go in through properties(), so they appear before ADHOC55555, which is
			// added afterwards.
			ArrayList<Property> properties = new ArrayList<Property>();
			properties.add(new Property("ADHOC1", "SomeValue1"));
			properties.add(new Property("ADHOC22", "SomeValue22"));
			properties.add(new Property("ADHOC333", "SomeValue333"));
			properties.add(new Property("ADHOC4444", "SomeValue4444"));
			
			// The LogEntryType here is the literal "Adhoc Type", since adHoc passes its third
			// argument through.
			System.out.println(
					L3Log.adHoc(lt.getClassName(), Thread.currentThread().getName(), "Adhoc Type")
					.properties(properties)
					.property("ADHOC55555", "SomeValue55555")
					.build()
					);
			
			
			// The Exception type line differs from the method-end line below only in its
			// LogEntryType; the extras are the same.
			System.out.println(
					L3Log.exception(lt.getClassName(), Thread.currentThread().getName())
					.property("DME1", "SomeValue1")
					.property("DME22", "SomeValue22")
					.property("DME333", "SomeValue333")
					.build()
					);

			System.out.println(
					L3Log.methodEnd(lt.getClassName(), Thread.currentThread().getName())
					.property("DME1", "SomeValue1")
					.property("DME22", "SomeValue22")
					.property("DME333", "SomeValue333")
					.build()
					);
	

			System.out.println(
					L3Log.resourceEnd(lt.getClassName(), Thread.currentThread().getName())
					.property("RME1", "SomeValue1")
					.property("RME22", "SomeValue22")
					.build()
					);


	}
}
