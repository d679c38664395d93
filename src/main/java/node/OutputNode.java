package node;

import java.util.HashMap;

import processing.StreamEdge;

/**
 * The project's copy of the part of CameraX's surface processor node that DatabaseSeedTask (code 2)
 * uses: the output edges of the node, closed when the node is released. Null until the node has run.
 */
public class OutputNode
{

    /**
     * Public and mutable; a caller must check for null before iterating.
     */
    public HashMap<Object, StreamEdge> outputs;
}
