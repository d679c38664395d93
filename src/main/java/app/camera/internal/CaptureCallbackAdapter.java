/*
 * Bridges an image-available callback to one of two consumers, chosen by the type given at
 * construction. Type 0 casts data to a reader object, updates it under a lock and forwards the
 * holder to it. Any other type treats data as a capture node. It then forwards the latest postview
 * image, paired with the node's current request, to the node's postview output, or closes the
 * image when no request is active.
 */
package app.camera.internal;

import capture.CaptureNode;
import capture.CaptureNodeOutput;
import capture.ImagePacket;
import capture.ImageProcessorNode;
import capture.PendingCaptureRequest;
import impl.ImageCaptureCallbackHolder;
import processing.PacketConsumer;

import java.util.Objects;

public final class CaptureCallbackAdapter
    implements ImageCaptureCallbackHolder.ImageCaptureCallback
{

    /**
     * 0 selects the reader branch and every other value selects the capture-node branch; data must
     * have the matching type or the cast fails.
     */
    public final int type;
    public final Object data;

    public CaptureCallbackAdapter(int i, Object obj)
    {
        type = i;
        data = obj;
    }

    @Override
    public final void onCaptureCompleted(ImageCaptureCallbackHolder imagecapturecallbackholder)
    {
        switch(type)
        {
        case 0:
        {
            androidx.camera.core.d_2 reader = (androidx.camera.core.d_2)data;
            // The increment happens while holding the monitor of this field, before the holder is
            // handed over.
            synchronized(reader.a)
            {
                reader.c++;
            }
            reader.k(imagecapturecallbackholder);
            return;
        }
        default:
        {
            CaptureNode node = (CaptureNode)data;
            try
            {
                androidx.camera.core.c_2 image = imagecapturecallbackholder.acquireLatestImage();
                // A null image means nothing was available, and the callback just returns.
                if(image != null)
                {
                    if(node.currentRequest == null)
                    {
                        CameraLog.debug("CaptureNode", "Postview image is closed due to request completed or aborted");
                        // The image is closed here because no consumer takes it once the request
                        // has ended.
                        image.close();
                    } else
                    {
                        CaptureNodeOutput output = node.output;
                        Objects.requireNonNull(output);
                        PacketConsumer<ImageProcessorNode.Packet> postviewEdge = output.postviewEdge;
                        PendingCaptureRequest request = node.currentRequest;
                        // Pairs the image with the request it belongs to and passes the image on
                        // to the postview edge.
                        postviewEdge.accept(new ImagePacket(request, image));
                    }
                }
            }
            catch(IllegalStateException exception)
            {
                // Acquisition failures are logged and swallowed, so this callback does not throw
                // IllegalStateException to its caller.
                CameraLog.error("CaptureNode", "Failed to acquire latest image of postview", exception);
            }
            return;
        }
        }
    }
}
