/*
 * Collects HTTP connector request counters, heap and memory-pool usage, and garbage collector
 * figures from the platform MBean server into one Level3MetricsResponse of named string
 * properties. A first pass over every registered MBean picks the connector worker name and gathers
 * collector names. Later steps query MBeans by exact name and copy their attributes, writing whole
 * numbers with grouping separators and ratios with two decimals. Memory pools are looked up under
 * alternative names, and the first name that exists supplies the figures. For each collector that
 * has run at least once, its last collection's before and after pool usage is stored, and
 * used-to-max ratios are built by reading those stored strings back.
 */
package com.evdafen.enterprise.utilities.provider.metrics;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeType;

public class JmxStats {

	/**
	 * Builds a new response on every call and fills it in a fixed order: connector counters, heap,
	 * four pool groups, collectors, then the server name. Nothing is thrown to the caller;
	 * failures are printed and the response is returned as far as it was filled.
	 */
	public static Level3MetricsResponse getJvmStats() {
		Level3MetricsResponse level3MetricsResponse = new Level3MetricsResponse();
		MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
		// A null name and a null query match every registered MBean, so this first pass sees all
		// of them, in the set's unspecified order.
		Set<ObjectName> set = mBeanServer.queryNames(null, null);
		Iterator<ObjectName> iterator = set.iterator();
		// Used only for ratios: at least one integer digit and exactly two decimals, so 100 over
		// 300 gives "0.33" and 1 over 4 gives "0.25".
		NumberFormat formatter = new DecimalFormat("#####0.00");
		// Groups digits in threes with the default locale's separator, e.g. 1234567 becomes
		// "1,234,567" where that separator is a comma. The replace(grouping, "") calls further
		// down remove it again before parsing.
		NumberFormat fmtr = new DecimalFormat("###,###,###,##0");
		// Taken from the same formatter's symbols, so the character stripped later is exactly the
		// one fmtr inserts.
		String grouping = String.valueOf(((DecimalFormat) fmtr).getDecimalFormatSymbols().getGroupingSeparator());

		// Fallback connector name for the query below when no MBean carries a matching worker
		// property.
		String globalName = "http-bio-8080";
		try {
			String prevName = "";
			StringBuilder sb = new StringBuilder();

			while (iterator.hasNext()) {
			   ObjectName mBeanName = iterator.next();
			   // Key properties come back as a table of key to value whose iteration order is not
			   // fixed.
			   Hashtable<String, String> ht = mBeanName.getKeyPropertyList();
			   Set<String> keys = ht.keySet();

			   for (String key : keys) {
			      // Matches worker values containing either connector prefix. The break leaves
			      // only the loop over this MBean's keys; the outer scan goes on, so a later
			      // matching MBean replaces globalName and collector names keep being gathered.
			      if (key.equals("worker") && (ht.get(key).indexOf("http-bio-") > -1 || ht.get(key).indexOf("http-nio-") > -1)) {
			         // Quotes are removed here because the query below wraps the name in its own
			         // quotes.
			         globalName = ht.get(key).replace("\"", "");
			         // Break through loop - found what you wanted!
			         System.out.println("HTTPI - " + globalName);
			         break;
			      }

			      // Used for garbage collector information
			      if (key.equals("name")) {
			         // Prev name will be what we use to pick up the gc information
			         prevName = ht.get(key);
			      }

			      if (key.equals("type")) {
			         // The name appended is whatever prevName holds when this key is reached. With
			         // two collectors named A and B the builder ends as "A;B;", and the split
			         // further down drops the trailing empty piece, yielding A and B.
			         if (ht.get(key).equals("GarbageCollector")) {
			            // We will get back the gc information at the end
			            // Value is delimited with a semicolon because it can be multivalued
			            sb.append(prevName).append(";");
			         }
			      }
			   }

			}

			System.out.println("HTTPO - " + globalName);

			// Request processor information
			ObjectName objName = new ObjectName("Catalina:type=GlobalRequestProcessor,name=\"" + globalName + "\"");
			// The name has no wildcard, so the query returns that one MBean or none; with none,
			// the loop adds no request properties.
			List<ObjectName> cacheList = new LinkedList<ObjectName>();
			cacheList.addAll(mBeanServer.queryNames(objName, null));

			Iterator<ObjectName> iter = cacheList.iterator();
			while (iter.hasNext()) {
				objName = iter.next();
				String keyProps = objName.getCanonicalKeyPropertyListString();
				System.out.println("GRP1 - " + keyProps);
				// Rebuilt from the canonical key list, which gives the same name the query
				// returned, with its keys in sorted order.
				ObjectName objectInfoName = new ObjectName("Catalina:" + keyProps );
				System.out.println("GRP2 - " + mBeanServer.getAttribute(objectInfoName, "requestCount"));
				// Each counter goes through fmtr, so a count of 48213 is stored as the grouped
				// string "48,213" under a comma separator rather than as a number.
				level3MetricsResponse.addProperty("requestCount",fmtr.format(mBeanServer.getAttribute(objectInfoName,"requestCount")));
				level3MetricsResponse.addProperty("errorCount",fmtr.format(mBeanServer.getAttribute(objectInfoName,"errorCount")));
				level3MetricsResponse.addProperty("maxTime",fmtr.format(mBeanServer.getAttribute(objectInfoName,"maxTime")));
				level3MetricsResponse.addProperty("bytesReceived",fmtr.format(mBeanServer.getAttribute(objectInfoName,"bytesReceived")));
				level3MetricsResponse.addProperty("bytesSent",fmtr.format(mBeanServer.getAttribute(objectInfoName,"bytesSent")));
				level3MetricsResponse.addProperty("processingTime",fmtr.format(mBeanServer.getAttribute(objectInfoName,"processingTime")));
			}

			// JVM Stats
			objName = new ObjectName("java.lang:type=Memory");
			cacheList = new LinkedList<ObjectName>();
			cacheList.addAll(mBeanServer.queryNames(objName, null));

			Iterator<ObjectName> iter1 = cacheList.iterator();
			while (iter1.hasNext()) {
				objName = iter1.next();
				String keyProps = objName.getCanonicalKeyPropertyListString();
				ObjectName objectInfoName = new ObjectName("java.lang:" + keyProps);
				// HeapMemoryUsage comes back as open data whose items init, max, committed and
				// used are byte counts.
				CompositeData cd = (CompositeData) mBeanServer.getAttribute(objectInfoName,"HeapMemoryUsage");
				level3MetricsResponse.addProperty("memoryInit",fmtr.format(cd.get("init")));
				level3MetricsResponse.addProperty("memoryMax",fmtr.format(cd.get("max")));
				level3MetricsResponse.addProperty("memoryCommitted",fmtr.format(cd.get("committed")));
				level3MetricsResponse.addProperty("memoryUsed",fmtr.format(cd.get("used")));
				// The ratio uses the raw values, not the grouped strings: used 300000000 over max
				// 1200000000 gives "0.25". Both values pass through their string form into
				// parseDouble.
				level3MetricsResponse.addProperty("memoryUsedToMax",formatter.format(Double.parseDouble(""+cd.get("used"))/Double.parseDouble(""+cd.get("max"))));
			}

			// JVM Child Stats
			String[] names = new String[2];
			// Alternative names for one pool; the loop below tries them in order and stops after
			// the first that matches an MBean, so one set of usage values is written.
			names[0] = "Perm Gen";
			names[1] = "PS Perm Gen";

			// Reset before each group so that a match in one group does not end the next group's
			// search.
			boolean found = false;
			for (String name : names) {
				objName = new ObjectName("java.lang:type=MemoryPool,name=" + name);
				cacheList = new LinkedList<ObjectName>();
				cacheList.addAll(mBeanServer.queryNames(objName, null));

				Iterator<ObjectName> iter2 = cacheList.iterator();
				while (iter2.hasNext()) {
					objName = iter2.next();
					String keyProps = objName.getCanonicalKeyPropertyListString();
					ObjectName objectInfoName = new ObjectName("java.lang:" + keyProps);
					// Pools are read through their Usage attribute, which has the same init, max,
					// committed and used items as heap usage.
					CompositeData cd = (CompositeData) mBeanServer.getAttribute(objectInfoName,"Usage");
					level3MetricsResponse.addProperty("usageInit",fmtr.format(cd.get("init")));
					level3MetricsResponse.addProperty("usageMax",fmtr.format(cd.get("max")));
					level3MetricsResponse.addProperty("usageCommitted",fmtr.format(cd.get("committed")));
					level3MetricsResponse.addProperty("usageUsed",fmtr.format(cd.get("used")));
					level3MetricsResponse.addProperty("usageUsedToMax",formatter.format(Double.parseDouble(""+cd.get("used"))/Double.parseDouble(""+cd.get("max"))));
					found = true;
				}
				// Checked after each name, so with no match the next alternative is queried; with
				// no match at all, no keys for this group are added.
				if (found) {
					break;
				}
			}

			// JVM Child Stats
			names[0] = "Code Cache";
			names[1] = "PS Code Cache";

			found = false;
			for (String name : names) {
				objName = new ObjectName("java.lang:type=MemoryPool,name=" + name);
				cacheList = new LinkedList<ObjectName>();
				cacheList.addAll(mBeanServer.queryNames(objName, null));

				Iterator<ObjectName> iter2 = cacheList.iterator();
				while (iter2.hasNext()) {
					objName = iter2.next();
					String keyProps = objName.getCanonicalKeyPropertyListString();
					ObjectName objectInfoName = new ObjectName("java.lang:" + keyProps);
					CompositeData cd = (CompositeData) mBeanServer.getAttribute(objectInfoName,"Usage");
					level3MetricsResponse.addProperty("codeCacheInit",fmtr.format(cd.get("init")));
					level3MetricsResponse.addProperty("codeCacheMax",fmtr.format(cd.get("max")));
					level3MetricsResponse.addProperty("codeCacheCommitted",fmtr.format(cd.get("committed")));
					level3MetricsResponse.addProperty("codeCacheUsed",fmtr.format(cd.get("used")));
					level3MetricsResponse.addProperty("codeCacheUsedToMax",formatter.format(Double.parseDouble(""+cd.get("used"))/Double.parseDouble(""+cd.get("max"))));
					found = true;
				}
				if (found) {
					break;
				}
			}

			// JVM Child Stats
			names[0] = "Eden Space";
			names[1] = "PS Eden Space";
			found = false;
			for (String name : names) {
				objName = new ObjectName("java.lang:type=MemoryPool,name=" + name);
				cacheList = new LinkedList<ObjectName>();
				cacheList.addAll(mBeanServer.queryNames(objName, null));

				Iterator<ObjectName> iter2 = cacheList.iterator();
				while (iter2.hasNext()) {
					objName = iter2.next();
					String keyProps = objName.getCanonicalKeyPropertyListString();
					ObjectName objectInfoName = new ObjectName("java.lang:" + keyProps);
					CompositeData cd = (CompositeData) mBeanServer.getAttribute(objectInfoName,"Usage");
					level3MetricsResponse.addProperty("edenInit",fmtr.format(cd.get("init")));
					level3MetricsResponse.addProperty("edenMax",fmtr.format(cd.get("max")));
					level3MetricsResponse.addProperty("edenCommitted",fmtr.format(cd.get("committed")));
					level3MetricsResponse.addProperty("edenUsed",fmtr.format(cd.get("used")));
					level3MetricsResponse.addProperty("edenUsedToMax",formatter.format(Double.parseDouble(""+cd.get("used"))/Double.parseDouble(""+cd.get("max"))));
					found = true;
				}
				if (found) {
					break;
				}
			}
			
			// JVM Child Stats
			names = new String[4];
			// Four alternatives for the old generation need a larger array; the break still ends
			// the search at the first name found, so the oldGen values come from a single pool.
			names[0] = "Tenured Gen";
			names[1] = "PS Tenured Gen";
			names[2] = "Old Gen";
			names[3] = "PS Old Gen";
			found = false;
			for (String name : names) {
				objName = new ObjectName("java.lang:type=MemoryPool,name=" + name);
				cacheList = new LinkedList<ObjectName>();
				cacheList.addAll(mBeanServer.queryNames(objName, null));

				Iterator<ObjectName> iter2 = cacheList.iterator();
				while (iter2.hasNext()) {
					objName = iter2.next();
					String keyProps = objName.getCanonicalKeyPropertyListString();
					ObjectName objectInfoName = new ObjectName("java.lang:" + keyProps);
					CompositeData cd = (CompositeData) mBeanServer.getAttribute(objectInfoName,"Usage");
					level3MetricsResponse.addProperty("oldGenInit",fmtr.format(cd.get("init")));
					level3MetricsResponse.addProperty("oldGenMax",fmtr.format(cd.get("max")));
					level3MetricsResponse.addProperty("oldGenCommitted",fmtr.format(cd.get("committed")));
					level3MetricsResponse.addProperty("oldGenUsed",fmtr.format(cd.get("used")));
					level3MetricsResponse.addProperty("oldGenUsedToMax",formatter.format(Double.parseDouble(""+cd.get("used"))/Double.parseDouble(""+cd.get("max"))));
					found = true;
				}
				if (found) {
					break;
				}
			}

			// JVM Child Stats
			names = new String[2];
			names[0] = "Survivor Space";
			names[1] = "PS Survivor Space";
			found = false;
			for (String name : names) {
				objName = new ObjectName("java.lang:type=MemoryPool,name=" + name);
				cacheList = new LinkedList<ObjectName>();
				cacheList.addAll(mBeanServer.queryNames(objName, null));

				Iterator<ObjectName> iter2 = cacheList.iterator();
				while (iter2.hasNext()) {
					objName = iter2.next();
					String keyProps = objName.getCanonicalKeyPropertyListString();
					ObjectName objectInfoName = new ObjectName("java.lang:" + keyProps);
					CompositeData cd = (CompositeData) mBeanServer.getAttribute(objectInfoName,"Usage");
					level3MetricsResponse.addProperty("survivorInit",fmtr.format(cd.get("init")));
					level3MetricsResponse.addProperty("survivorMax",fmtr.format(cd.get("max")));
					level3MetricsResponse.addProperty("survivorCommitted",fmtr.format(cd.get("committed")));
					level3MetricsResponse.addProperty("survivorUsed",fmtr.format(cd.get("used")));
					level3MetricsResponse.addProperty("survivorUsedToMax",formatter.format(Double.parseDouble(""+cd.get("used"))/Double.parseDouble(""+cd.get("max"))));
					found = true;
				}
				if (found) {
					break;
				}
			}

			/*** Garbage Collector Stats***/			
			// Get the stats
			String[] types = sb.toString().split(";");
			// Each name gathered in the first pass; the CollectionCount and CollectionTime keys
			// are prefixed with it, so every collector gets its own entries.
			for (String gcType : types) {
				System.out.println("GCTYPE - " + gcType);
				// The name is used unquoted, and the query returns that collector's MBean, or
				// nothing when no MBean has that exact name.
				objName = new ObjectName("java.lang:type=GarbageCollector,name=" + gcType);
				cacheList = new LinkedList<ObjectName>();
				cacheList.addAll(mBeanServer.queryNames(objName, null));

				Iterator<ObjectName> iter2 = cacheList.iterator();
				while (iter2.hasNext()) {
					objName = iter2.next();
					String keyProps = objName.getCanonicalKeyPropertyListString();
					ObjectName objectInfoName = new ObjectName("java.lang:" + keyProps);
					level3MetricsResponse.addProperty(gcType + "CollectionCount",fmtr.format(mBeanServer.getAttribute(objectInfoName,"CollectionCount")));
					level3MetricsResponse.addProperty(gcType + "CollectionTime",fmtr.format(mBeanServer.getAttribute(objectInfoName,"CollectionTime")));
					System.out.println("GC 2 - " + level3MetricsResponse.getMetrics().getValue(gcType + "CollectionCount"));
					// Compares the formatted count, which fmtr writes as "0" for zero, so
					// last-collection details are read only once this collector has run at least
					// once; before that there is no last collection to describe.
					if (!level3MetricsResponse.getMetrics().getValue(gcType + "CollectionCount").equals("0")) {
						CompositeData cd = (CompositeData) mBeanServer.getAttribute(objectInfoName,"LastGcInfo");
						// Tabular data read as a map; each row holds a "key" item with the pool
						// name and a "value" item with that pool's usage.
						Map<String,CompositeData> beforeUsage = (Map<String, CompositeData>) cd.get("memoryUsageBeforeGc");
						for (Map.Entry<String,CompositeData> entry : beforeUsage.entrySet()) {
							CompositeData cd2 = entry.getValue();
							CompositeType comp = cd2.getCompositeType();
							// CompositeType keeps item names sorted, so "key" is visited before
							// "value" and type already holds the pool name when the nested usage
							// is reached.
							Set<String> keys = comp.keySet();
							String type = "";
							for (String key : keys) {
								System.out.println("KEY - " + key + " " + cd2.get(key));
								// The nested usage is the row's composite item; any other item is
								// taken as the pool name.
								if (cd2.get(key) instanceof CompositeData) {
									CompositeData cd3 = (CompositeData) cd2.get(key);
									CompositeType comp2 = cd3.getCompositeType();
									Set<String> keys2 = comp2.keySet();
									for (String keyx : keys2) {		
										// Survivor - Different JVM types								
										if (type.equals("Survivor Space")) {
											if (keyx.equals("max")) {
												// The value is turned into text, parsed as a long
												// and then grouped, so 8388608 is stored as
												// "8,388,608" under a comma separator.
												level3MetricsResponse.addProperty(gcType + "GcSurvivorMaxBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcSurvivorUsedBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										} else if (type.equals("PS Survivor Space")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcSurvivorMaxBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcSurvivorUsedBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										// Survivor - End								
										} else if (type.equals("Tenured Gen")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenMaxBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenUsedBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										} else if (type.equals("PS Tenured Gen")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenMaxBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenUsedBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										// OldGen('PS' - Different GC algorithms)								
										} else if (type.equals("PS Old Gen")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenMaxBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenUsedBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										} else if (type.equals("Old Gen")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenMaxBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenUsedBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										// OldGen end								
										} else if (type.equals("Eden Space")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcEdenMaxBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcEdenUsedBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										} else if (type.equals("PS Eden Space")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcEdenMaxBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcEdenUsedBefore",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										}
									}
								} else {
									// Sets the pool name that the nested usage item relies on;
									// type starts empty for each row, so no group matches until it
									// is set.
									type = cd2.get(key)+"";
								}
							}
						}
						// These ratios read back the strings written just above, so fmtr's
						// grouping separators are removed before parsing. For example "268,435,456"
						// over "1,073,741,824" gives "0.25". A pool whose name is none of those
						// listed above, such as G1's and CMS's, stores no figures and gets no ratio.
						if (!level3MetricsResponse.getMetrics().getValue(gcType + "GcSurvivorMaxBefore").isEmpty()) {
							level3MetricsResponse.addProperty(gcType + "GcSurvivorUsedToMaxBefore",formatter.format(Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcSurvivorUsedBefore").replace(grouping, ""))/Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcSurvivorMaxBefore").replace(grouping, ""))));
						}
						if (!level3MetricsResponse.getMetrics().getValue(gcType + "GcOldGenMaxBefore").isEmpty()) {
							level3MetricsResponse.addProperty(gcType + "GcOldGenUsedToMaxBefore",formatter.format(Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcOldGenUsedBefore").replace(grouping, ""))/Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcOldGenMaxBefore").replace(grouping, ""))));
						}
						if (!level3MetricsResponse.getMetrics().getValue(gcType + "GcEdenMaxBefore").isEmpty()) {
							level3MetricsResponse.addProperty(gcType + "GcEdenUsedToMaxBefore",formatter.format(Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcEdenUsedBefore").replace(grouping, ""))/Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcEdenMaxBefore").replace(grouping, ""))));
						}
	
						// Same walk as the before-GC table, for usage after the last collection.
						Map<String,CompositeData> afterUsage = (Map<String, CompositeData>) cd.get("memoryUsageAfterGc");
						for (Map.Entry<String,CompositeData> entry : afterUsage.entrySet()) {
							CompositeData cd2 = entry.getValue();
							CompositeType comp = cd2.getCompositeType();
							Set<String> keys = comp.keySet();
							String type = "";
							for (String key : keys) {
								if (cd2.get(key) instanceof CompositeData) {
									CompositeData cd3 = (CompositeData) cd2.get(key);
									CompositeType comp2 = cd3.getCompositeType();
									Set<String> keys2 = comp2.keySet();
									// Same grouping as the before-GC walk, but the keys end in
									// After instead of Before, so both snapshots of one collector
									// sit side by side.
									for (String keyx : keys2) {			
										// Survivor - Different JVM types								
										if (type.equals("Survivor Space")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcSurvivorMaxAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcSurvivorUsedAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										} else if (type.equals("PS Survivor Space")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcSurvivorMaxAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcSurvivorUsedAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										// Survivor - End								
										} else if (type.equals("Tenured Gen")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenMaxAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenUsedAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										} else if (type.equals("PS Tenured Gen")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenMaxAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenUsedAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										// OldGen('PS' - Different GC algorithms)								
										} else if (type.equals("Old Gen")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenMaxAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenUsedAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										} else if (type.equals("PS Old Gen")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenMaxAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcOldGenUsedAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										// OldGen end								
										} else if (type.equals("Eden Space")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcEdenMaxAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcEdenUsedAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										} else if (type.equals("PS Eden Space")) {
											if (keyx.equals("max")) {
												level3MetricsResponse.addProperty(gcType + "GcEdenMaxAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											} else if (keyx.equals("used")) {
												level3MetricsResponse.addProperty(gcType + "GcEdenUsedAfter",fmtr.format(Long.parseLong(cd3.get(keyx)+"")));
											}
										}
									}
								} else {
									type = cd2.get(key)+"";
								}
							}
						}
						// Reads only the After keys, so an after-GC ratio never mixes in before-GC
						// figures.
						if (!level3MetricsResponse.getMetrics().getValue(gcType + "GcSurvivorMaxAfter").isEmpty()) {
							level3MetricsResponse.addProperty(gcType + "GcSurvivorUsedToMaxAfter",formatter.format(Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcSurvivorUsedAfter").replace(grouping, ""))/Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcSurvivorMaxAfter").replace(grouping, ""))));
						}
						if (!level3MetricsResponse.getMetrics().getValue(gcType + "GcOldGenMaxAfter").isEmpty()) {
							level3MetricsResponse.addProperty(gcType + "GcOldGenUsedToMaxAfter",formatter.format(Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcOldGenUsedAfter").replace(grouping, ""))/Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcOldGenMaxAfter").replace(grouping, ""))));
						}
						if (!level3MetricsResponse.getMetrics().getValue(gcType + "GcEdenMaxAfter").isEmpty()) {
							level3MetricsResponse.addProperty(gcType + "GcEdenUsedToMaxAfter",formatter.format(Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcEdenUsedAfter").replace(grouping, ""))/Double.parseDouble(level3MetricsResponse.getMetrics().getValue(gcType + "GcEdenMaxAfter").replace(grouping, ""))));
						}
	
					}
				}
			}
		} catch(Exception e) {
			// An exception stops collection at the point where it happened; properties added up to
			// then stay in the response, and the trace goes to standard error.
			e.printStackTrace();
		}
		// A separate try, so the server property is added whether or not the statistics above
		// completed.
		try {
			// Setting server if can be found
			level3MetricsResponse.addProperty("server",InetAddress.getLocalHost().getHostName());
		} catch(Exception e) {
			// Fallback text stored when the local host name cannot be resolved.
			level3MetricsResponse.addProperty("server","Not Available");	
		}
		return level3MetricsResponse;
	}
	
}
