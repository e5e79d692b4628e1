/*
 * Connects to a remote JMX agent over RMI at a fixed host and port, asks it for the names of every
 * registered MBean, and prints each name's key properties to standard output as "KEY - key value"
 * lines. Any exception thrown while connecting, querying or closing is caught and its stack trace
 * printed.
 */
package com.evdafen.enterprise.utilities.provider.metrics;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

public class JmxStatsMain {
    
    public static void main(String[] args) {
        try {
            // The part after "jndi/" is the name under which the RMI connector stub is looked up
            // in the registry on port 9000.
            JMXServiceURL jmxUrl =
                    new JMXServiceURL("service:jmx:" +
                            "rmi://jmx-host.example:9000/jndi/" +
                            "rmi://jmx-host.example:9000/jmxrmi");
            JMXConnector jmxc = JMXConnectorFactory.connect(jmxUrl);
            MBeanServerConnection mBeanServer = jmxc.getMBeanServerConnection();
            Set<ObjectName> set = mBeanServer.queryNames(null, null); // null name and null query match every registered MBean
            Iterator<ObjectName> iterator = set.iterator();
            while (iterator.hasNext()) {
                ObjectName mBeanName = iterator.next();
                // Only key properties are printed and the domain before the colon is dropped, so
                // java.lang:type=Memory prints "KEY - type Memory"; Hashtable key order is
                // unspecified.
                Hashtable<String, String> ht = mBeanName.getKeyPropertyList();
                Set<String> keys = ht.keySet();
                for (String key: keys)
                    System.out.println("KEY - " + key + " " + ht.get(key));
            }
            jmxc.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }  
}
