/*
 * Posts URL-encoded form pairs to a web service with Apache HttpClient and wraps the JSON reply in
 * a result envelope holding data, status and message. readXML does all the work and getJSONString
 * only delegates to it. Every failure, from a bad URL to a non-JSON body, returns one of
 * ServerConstant's prebuilt error envelopes instead of throwing, so callers always read the same
 * shape. Timeouts are written into the shared httpParameters on each call. The static helpers read
 * a string field with an empty default and drain a stream into text.
 */
package com.evvolor.parser;

import android.content.Context;
import android.util.Log;

import com.evvolor.android.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	/**
	 * Public, and the same object the client below is built with; readXML writes both timeouts
	 * into it before every request.
	 */
	public HttpParams httpParameters = new BasicHttpParams();
	private DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);

	private Context context;
	public JsonParser(Context context) {
		super();
		this.context = context;
	}

	public JSONObject getJSONString(String URL, List<NameValuePair> nameValuePairs) {
		return readXML(URL, nameValuePairs);
	}

	/**
	 * Returns the success envelope only for an HTTP 200 reply whose first Content-Type is
	 * text/html and whose body parses as JSON.
	 */
	public JSONObject readXML(String URL, List<NameValuePair> nameValuePairs) {

		URL mUrl;

		HttpConnectionParams.setConnectionTimeout(httpParameters, ServerConstant.TIMEOUT_CONNECTION);
		HttpConnectionParams.setSoTimeout(httpParameters, ServerConstant.TIMEOUT_SOCKET);

		// An empty URL falls back to the base web service URL
		try
		{
			// A URL of only spaces is not equal to "", so it is trimmed to "" and new URL throws,
			// giving INVALID_REQUEST_ERROR_XML rather than the base URL.
			URL=(URL.equals("")) ? ServerConstant.BASE_URL  + URL.trim() : URL.trim();
			URL url2  = new URL(URL);

			// Rebuilding through the multi-argument URI constructor quotes illegal characters, so
			// a path such as "/a b" is sent as "/a%20b".
			URI uri = new URI(url2.getProtocol(), url2.getUserInfo(), url2.getHost(), 
					url2.getPort(), url2.getPath(), url2.getQuery(), url2.getRef());
			mUrl = uri.toURL();
		}
		catch(Exception e) {
			e.printStackTrace();
			return ServerConstant.INVALID_REQUEST_ERROR_XML;
		}

		try {
			// When this reports no connection, no request is sent and the network-not-found
			// envelope is returned.
			if (Utils.checkConnection(context)) {

				HttpPost post = new HttpPost(mUrl.toString());			
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs);
				post.setEntity(entity);

				HttpResponse httpResponse = httpClient.execute(post);
				// Only the first Content-Type header is checked, and it is compared as the whole
				// "Name: value" text. So "text/html;charset=UTF-8" without the space, or
				// application/json, falls through to SERVER_ERROR_XML.
				Header[] headers = httpResponse.getHeaders("Content-Type");
				boolean ok = (headers.length > 0);

				if (ok) {
					// Only text/html responses are accepted from the server
					ok = ((headers[0].toString().equalsIgnoreCase("Content-Type: text/html")) || (headers[0].toString().equalsIgnoreCase("Content-Type: text/html; charset=UTF-8")));	

					if (ok) {
						// An accepted content type with any status other than 200 gives
						// PAGE_NOT_FOUND_ERROR_XML.
						if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							JSONObject jSonObject = null;
							Object obj = null;
							JSONArray array = null;

							try {
								HttpEntity entity1 = httpResponse.getEntity();

								InputStream in = entity1.getContent();

								String content = null;

								if (entity1 != null) {
									content = convertStreamToString(in);
									in.close();
								}

								// The body may be either a JSON array or a JSON object
								try{
									obj = new JSONArray(content);  
								}
								catch(Exception e) {
									// If the body is not a valid object either, this throws and
									// the catch below returns UNKNOWN_ERROR_XML.
									obj = new JSONObject(content);
								}
																

								// The content is parsed again into the typed variable, so exactly
								// one of array and jSonObject ends up non-null. The same
								// instanceof test below picks which one goes into data.
								if(obj instanceof JSONArray){
									array = new JSONArray(content);
								}
								else {
									jSonObject = new JSONObject(content);
								}
							} catch (Exception excep) {
								Log.d("XML_V2", "Error while reading page response.");
								excep.printStackTrace();
								return ServerConstant.UNKNOWN_ERROR_XML; 
							}

							Log.d("Request Completed Time:", new Date().toString());

							// Wrap the payload in the same result envelope used by the error responses
							JSONObject resultObject = new JSONObject();

							JSONObject dataObject = new JSONObject();

							if(obj instanceof JSONArray){
								dataObject.put("data", array);      
							}				
							else {
								dataObject.put("data", jSonObject);
							}

							// For a body of [1,2] the result is
							// {"result":{"data":[1,2],"status":"success","message":"Success."}}.
							dataObject.put("status", "success");
							dataObject.put("message", "Success.");
							resultObject.put("result", dataObject);

							return resultObject;
						} else {
							// The response body is never read on this path, so the request is
							// aborted before returning.
							post.abort();
							return ServerConstant.PAGE_NOT_FOUND_ERROR_XML;
						}
					}
					else {
						post.abort();
						return ServerConstant.SERVER_ERROR_XML;
					}

				} else {
					post.abort();
					return ServerConstant.SERVER_ERROR_XML;
				}
			} else {
				return ServerConstant.NETWROK_NOT_FOUND_ERROR_XML;

			}
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
			return ServerConstant.SERVER_ERROR_XML;
		} catch (ClientProtocolException e) {			
			e.printStackTrace();
			return ServerConstant.SERVER_ERROR_XML;
		} catch (IOException e) {			
			// This comes after its subclasses above, so only the remaining I/O failures, such as a
			// connect or socket timeout, are reported as a connection timeout.
			e.printStackTrace();
			return ServerConstant.CONNECTION_TIMEOUT_ERROR_XML;
		} catch (Exception e) {
			// This also catches a JSONException thrown while building the success envelope.
			System.out.print(e.getMessage());
			return ServerConstant.UNKNOWN_ERROR_XML;
		}
	}

	/**
	 * A missing key is logged and yields "". A null jSonObject is not handled and throws
	 * NullPointerException.
	 */
	public static String readStringValue(JSONObject jSonObject, String name)
	{
		String value = "";
		try 
		{
			value = jSonObject.getString(name);
		} 
		catch (JSONException e) 
		{
			Log.w("JSONException", e.getMessage());					
		}
		
		return value;
	}



	/**
	 * Decodes the body as UTF-8 and joins lines with no separator, so "a\nb" becomes "ab". A
	 * content length of -1, meaning unknown, passes the size check.
	 */
	public String getResponseBody(HttpEntity entity) throws IOException, ParseException {
		if (entity == null) { throw new IllegalArgumentException("HTTP entity may not be null"); }   
		InputStream instream = entity.getContent();
		if (instream == null) { return ""; }   
		if (entity.getContentLength() > Integer.MAX_VALUE) { throw new IllegalArgumentException("HTTP entity too large to be buffered in memory"); }   
		StringBuilder buffer = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
		} finally {
			instream.close();
			reader.close();
		}   
		return buffer.toString();
	}  

	/**
	 * Uses the platform default charset and ends every line with "\n", the last one included, so
	 * "a\r\nb" becomes "a\nb\n". An IOException partway through returns the text read so far. The
	 * stream is always closed.
	 */
	public static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}

}
