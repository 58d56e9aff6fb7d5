/*
 * Wraps the default TLS socket factory so that every SSL socket it creates has only TLS 1.1 and
 * 1.2 enabled. Construction fetches the single default X509 trust manager and uses it to
 * initialise a TLS SSLContext. That context's factory is kept as the delegate. Each createSocket
 * overload forwards to the delegate and then passes the result through enableTLSOnSocket. The
 * trustManager property exposes the same manager so it can be paired with this factory.
 */
package org.obvavia.albatross.network.base

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TLSSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class, KeyStoreException::class)
constructor() : SSLSocketFactory() {
    private val delegate: SSLSocketFactory
    /**
     * This initializer runs before the init block, so it must stay declared above it, or it would
     * reset the array after generateTrustManagers fills it.
     */
    private var trustManagers: Array<TrustManager> = arrayOf()

    init {
        generateTrustManagers()
        val context = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is presented, and null randomness makes the
        // context use its default source.
        context.init(null, trustManagers, null)
        delegate = context.socketFactory
    }

    @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
    private fun generateTrustManagers() {
        val trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // Throws IllegalStateException unless exactly one X509TrustManager is returned, which the
        // cast in the trustManager getter relies on.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
            "Unexpected default trust managers:" + Arrays.toString(
                trustManagers)
        }
        this.trustManagers = trustManagers
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    /** Restricts the enabled protocols of an SSL [socket] to TLS 1.1 and TLS 1.2. */
    private fun enableTLSOnSocket(socket: Socket): Socket {
        if (socket is SSLSocket) {
            socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        }
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return enableTLSOnSocket(delegate.createSocket(s, host, port, autoClose))
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int): Socket {
        return enableTLSOnSocket(delegate.createSocket(host, port))
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return enableTLSOnSocket(delegate.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        return enableTLSOnSocket(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return enableTLSOnSocket(delegate.createSocket(address, port, localAddress, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(): Socket {
        // Even an unconnected socket gets the restriction, so it applies however the socket is
        // connected later.
        return enableTLSOnSocket(delegate.createSocket())
    }

    val trustManager: X509TrustManager
        get() = trustManagers[0] as X509TrustManager
}
